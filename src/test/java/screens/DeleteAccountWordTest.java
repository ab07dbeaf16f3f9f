/*
 * Shows the delete-account dialog in a bare Activity and checks that pressing confirm deletes only
 * for the expected word. It counts calls to the delete callback and reads whether the dialog is
 * still showing. Other text leaves the count at 0 and the dialog open. The padded, upper-case word
 * deletes once and closes the dialog.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.poly.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.DeleteInputDialog;
import kotlin.Unit;

/** Settings' delete-account dialog deletes only when the word it asks for is typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeleteAccountWordTest {
    /**
     * Incremented by the dialog's delete callback. A fresh test instance starts it at 0.
     */
    private int deletes;

    private DeleteInputDialog showDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is set before the dialog is built, so its views are inflated with that
        // theme.
        activity.setTheme(R.style.AppTheme);
        DeleteInputDialog dialog = new DeleteInputDialog(activity, () -> {
            deletes++;
            return Unit.INSTANCE;
        }, null);
        dialog.show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private void typeAndConfirm(DeleteInputDialog dialog, String text) {
        // The dialog's views are looked up through getDialog, after show has created them.
        EditText input = dialog.getDialog().findViewById(R.id.inputField);
        input.setText(text);
        TextView confirm = dialog.getDialog().findViewById(R.id.actionText);
        confirm.performClick();
        // The idle runs whatever the confirm click posted before the assertions read the state.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anyOtherTextKeepsTheAccountAndTheWordDeletesIt() {
        DeleteInputDialog dialog = showDialog();
        typeAndConfirm(dialog, "remove");
        // A prefix of the word does not count either, so the check is not a starts-with match.
        typeAndConfirm(dialog, "delet");
        assertEquals(0, deletes);
        assertTrue(dialog.isShowing());

        // Surrounding spaces and upper case are still accepted.
        typeAndConfirm(dialog, "  DELETE ");
        assertEquals(1, deletes);
        assertFalse(dialog.isShowing());
    }
}
