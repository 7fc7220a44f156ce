/*
 * A vertical index bar drawn as 26 equal slots from A to Z. A touch maps its height to a slot and
 * highlights it through setSelectPos, and the listener is told only when the slot changes. The
 * letter also appears in an overlay TextView that setDialogText places over the activity content.
 * Lifting the finger hides the overlay, and removeDialogText detaches it again.
 */
package alsatix.com.easyhomedoctor.weidgt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import alsatix.com.easyhomedoctor.R;

/**
 * The letters A to Z in a column. Touching a letter reports its index (A = 0) and shows the letter
 * big in the middle of the screen, in the view set by setDialogText.
 */
public class SideBar extends View {
    private static final int LETTERS = 26;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectPos = -1;
    private onIndexChangeListener listener;
    private TextView dialogText;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Converts 12 scaled pixels to pixels, so the letters follow the user's font size.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getHeight() / (float) LETTERS;
        for (int i = 0; i < LETTERS; i++) {
            paint.setColor(getResources().getColor(i == selectPos ? R.color.colorPrimary : R.color.text_hint));
            // The baseline sits half a slot plus half the text size into each slot, roughly
            // centring the letter. With height 520 and text size 24, each slot is 20, so letter B
            // is drawn at 20 + 22 = 42.
            canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, slot * i + (slot + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped to 0..25, so dragging above or below the bar keeps the first or last letter. For
        // example, y 130 on a 520-pixel bar gives 6.5, truncated to 6, which is G.
        int pos = Math.max(0, Math.min(LETTERS - 1, (int) (event.getY() / getHeight() * LETTERS)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (dialogText != null) {
                    dialogText.setText(String.valueOf((char) ('A' + pos)));
                    dialogText.setVisibility(VISIBLE);
                }
                if (pos != selectPos) {
                    setSelectPos(pos);
                    if (listener != null) listener.onChange(pos);
                }
                return true;
            default:
                // Any other action, such as up or cancel, hides the overlay but keeps the
                // highlight.
                if (dialogText != null) dialogText.setVisibility(GONE);
                return true;
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        invalidate();
    }

    public void setOnIndexChangeListener(onIndexChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the letter view (a layout whose root is a TextView) over the activity's content, hidden. */
    public void setDialogText(Activity activity, int layout) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        dialogText = (TextView) LayoutInflater.from(activity).inflate(layout, content, false);
        dialogText.setVisibility(GONE);
        content.addView(dialogText);
    }

    public void removeDialogText(Activity activity) {
        if (dialogText != null && dialogText.getParent() != null) {
            ((ViewGroup) dialogText.getParent()).removeView(dialogText);
        }
        dialogText = null;
    }

    public interface onIndexChangeListener {
        void onChange(int nextPos);
    }
}
