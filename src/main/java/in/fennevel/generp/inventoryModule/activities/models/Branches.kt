/*
 * Holds one branch as an ID paired with its city name.
 */
package `in`.fennevel.generp.inventoryModule.activities.models

data class Branches(
    var id: String,
    var city: String
)
