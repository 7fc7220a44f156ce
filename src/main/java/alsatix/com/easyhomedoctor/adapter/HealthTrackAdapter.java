/*
 * Binds health tracking rows with content text and time. Taps on the content text are passed to an
 * optional listener along with the row's item.
 */
package alsatix.com.easyhomedoctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.bean.HealthTrackBean;

public class HealthTrackAdapter extends CommonAdapter<HealthTrackBean.HealthTrackItem> {
    /**
     * Optional; while it is null, taps on the content do nothing.
     */
    private TextClickListener textClickListener;

    public void setTextClickListener(TextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    public HealthTrackAdapter(Context context, int layoutId, List<HealthTrackBean.HealthTrackItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HealthTrackBean.HealthTrackItem bean, int position) {
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_time, bean.getTime());
        // The content view is also the click target, so only taps on the text fire the callback.
        TextView tvGo = holder.getView(R.id.tv_content);
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the listener may be set after the rows are bound.
                if (textClickListener != null) {
                    textClickListener.OnClickLisstener(bean);
                }
            }
        });
    }

    public interface TextClickListener {
        void OnClickLisstener(HealthTrackBean.HealthTrackItem item);
    }
}
