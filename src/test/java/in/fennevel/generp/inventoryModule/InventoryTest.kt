/*
 * Covers part lookup and stock movements against the stub. A part is opened in PartDetails through
 * a "partId" extra and counts as loaded once its progress overlay hides. Issue and receive go
 * through dialogs that submit() fills in and confirms. submit() returns the dialog so its field
 * errors can be read. Each successful movement closes the details screen, so the new stock is
 * confirmed by opening the part again and reading its remaining quantity.
 */
package `in`.fennevel.generp.inventoryModule

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.zxing.client.android.Intents
import `in`.fennevel.generp.R
import `in`.fennevel.generp.TestErp
import `in`.fennevel.generp.inventoryModule.activities.InventoryActivity
import `in`.fennevel.generp.inventoryModule.activities.PartDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InventoryTest {
    @Before
    fun login() = TestErp.reset("ravi@fennevel.in")

    /**
     * For an unknown id, the screen may already be finishing when the overlay hides.
     */
    private fun open(intent: Intent): PartDetails = Robolectric.buildActivity(PartDetails::class.java, intent).setup().get()
        .apply { TestErp.await { requireViewById<View>(R.id.progressBarLay).visibility == View.GONE } }

    private fun part(id: String) = open(Intent(RuntimeEnvironment.getApplication(), PartDetails::class.java).putExtra("partId", id))

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** Opens the issue or receive dialog of [part] and submits it; the dialog, for its fields' errors. */
    private fun submit(part: PartDetails, button: Int, qty: String, description: String) = part.run {
        requireViewById<View>(button).performClick()
        ShadowDialog.getLatestDialog().apply {
            // The two dialogs have parallel field ids, and the button pressed decides which set
            // gets filled.
            val issue = button == R.id.issue
            requireViewById<EditText>(if (issue) R.id.issueQuantity else R.id.receiveQuantity).setText(qty)
            requireViewById<EditText>(if (issue) R.id.issueDescription else R.id.receiveDescription).setText(description)
            requireViewById<View>(if (issue) R.id.issueSubmit else R.id.receiveSubmit).performClick()
        }
    }

    @Test
    fun typedOrScannedPartIdOpensItsDetails() {
        val inventory = Robolectric.buildActivity(InventoryActivity::class.java).setup().get()
        val partId = inventory.requireViewById<EditText>(R.id.partId)
        inventory.requireViewById<View>(R.id.submit).performClick()
        assertEquals("Enter PartId", partId.error)
        partId.setText("of4r1040")
        inventory.requireViewById<View>(R.id.submit).performClick()
        // The typed code opens a part whose details show product id 1001 with 40 in stock.
        var details = open(shadowOf(inventory).nextStartedActivity)
        assertEquals(listOf("Oil Filter", "1001", "40", "Chennai"), listOf(R.id.partName, R.id.productId, R.id.remainingQty, R.id.branch).map { details.text(it) })

        inventory.requireViewById<View>(R.id.qrCode).performClick()
        // A cancelled scan gives a toast and starts nothing; an accepted scan passes "1002" on as
        // the part id.
        shadowOf(inventory).receiveResult(shadowOf(inventory).nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertEquals("Unable to Get Details", ShadowToast.getTextOfLatestToast())
        inventory.requireViewById<View>(R.id.qrCode).performClick()
        shadowOf(inventory).receiveResult(shadowOf(inventory).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "1002"))
        details = open(shadowOf(inventory).nextStartedActivity)
        assertEquals("Fan Belt" to "5", details.text(R.id.productName) to details.text(R.id.remainingQty))
    }

    @Test
    fun unknownPartIdClosesDetails() {
        val details = part("9999")
        // An unknown id closes the details screen and tells the user to enter a valid id.
        assertTrue(details.isFinishing)
        assertEquals("Enter Valid PartId", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun issueAndReceiveChangeTheStock() {
        var details = part("1001")
        // a second press before the answer sends nothing more
        submit(details, R.id.issue, "5", "DG service").requireViewById<View>(R.id.issueSubmit).performClick()
        TestErp.await { details.isFinishing }
        assertEquals("Issue Raised Successfully!!", ShadowToast.getTextOfLatestToast())
        details = part("1001")
        // 40 − 5 = 35, which shows that the double press issued only once. Receiving 10 then
        // brings the stock to 45.
        assertEquals("35", details.text(R.id.remainingQty))
        submit(details, R.id.receive, "10", "From vendor").requireViewById<View>(R.id.receiveSubmit).performClick()
        TestErp.await { details.isFinishing }
        assertEquals("Received Successfully!!", ShadowToast.getTextOfLatestToast())
        assertEquals("45", part("1001").text(R.id.remainingQty))
    }

    @Test
    fun emptyFieldsAndIssueBeyondStockAreRefused() {
        val details = part("1003")
        for (button in listOf(R.id.issue, R.id.receive)) {
            val issue = button == R.id.issue
            // Quantity is checked before description, and a description of just " " counts as
            // empty.
            var dialog = submit(details, button, "", "x")
            assertEquals("Enter Quantity", dialog.requireViewById<EditText>(if (issue) R.id.issueQuantity else R.id.receiveQuantity).error)
            dialog = submit(details, button, "1", " ")
            assertEquals("Enter Description", dialog.requireViewById<EditText>(if (issue) R.id.issueDescription else R.id.receiveDescription).error)
            dialog.dismiss()
        }
        // Part 1003 holds 2, so issuing 3 is refused with try_again. The screen stays open and the
        // stock is unchanged.
        submit(details, R.id.issue, "3", "Too many")
        TestErp.await { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.try_again) }
        assertFalse(details.isFinishing)
        assertEquals("2", part("1003").text(R.id.remainingQty))
    }
}
