/*
 * Holds a part lookup result with error and session flags and the part's data.
 */
package `in`.fennevel.generp.inventoryModule.activities.models

data class InventoryResponse(
    var error: Int,
    var session_exists: Int = 0,
    var part_data: PartData
)
