/*
 * Models a city with its array of branches, along with error and session flags.
 */
package `in`.fennevel.generp.inventoryModule.activities.models

data class BranchIdsResponse(
    var cityId: String,
    var cityName: String,
    var error: Int = 0,
    var session_exists: Int = 0,
    var city_list: Array<Branches>
){
    /**
     * Equality and the hash use only the contents of city_list, so responses with different cityId
     * or cityName are equal if their branches match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BranchIdsResponse

        if (!city_list.contentEquals(other.city_list)) return false

        return true
    }

    override fun hashCode(): Int {
        return city_list.contentHashCode()
    }

    /**
     * String conversion yields just the city name.
     */
    override fun toString(): String {
        return cityName
    }
}
