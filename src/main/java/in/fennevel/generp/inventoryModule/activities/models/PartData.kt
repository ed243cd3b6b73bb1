/*
 * Holds one part record as a data class, so equality, hashing, copy and toString cover all
 * seventeen mutable properties.
 */
package `in`.fennevel.generp.inventoryModule.activities.models

/**
 * Every property is a non-null String without a default, so callers must supply all seventeen
 * values when constructing.
 */
data class PartData(
    var id: String,
    var product_code: String,
    var project: String,
    var sub_group: String,
    var vendor_1: String,
    var vendor_2: String,
    var vendor_code: String,
    var prod_name: String,
    var prod_desc: String,
    var hsn_code: String,
    var units: String,
    var works_msl: String,
    var created_by: String,
    var datetime: String,
    var msl: String,
    var remaining_quantity: String,
    var branch_name: String
)
