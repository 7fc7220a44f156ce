/*
 * Static helpers that home-screen tests use to read what a screen shows. A list is laid out before
 * a row is fetched, because a RecyclerView has view holders only for laid-out positions. Texts are
 * read from TextViews found by id inside a row, an activity or a dialog.
 */
package alsatix.com.easyhomedoctor.module.ui.home;

import alsatix.com.easyhomedoctor.AppTestCase;
import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Reads the rows of a list and the dialogs of a screen as a user sees them. */
final class Rows {
    private Rows() {}

    /** Lays the list out on a phone-sized area and returns the row at the position. */
    static View at(RecyclerView list, int position) {
        return AppTestCase.laidOut(list, 1920).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of the view with the id inside the row at the position. A position that is
     * not laid out has no view holder, so the lookup in at fails with a null pointer.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) at(list, position).findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The dialog fragment shown under the tag, or null. */
    static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Reads an alert dialog's message through the platform message id, so the dialog must already
     * have been created.
     */
    static String message(DialogFragment dialog) {
        return ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
