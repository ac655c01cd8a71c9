package co.bribenix.funcoffee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.db.LanguageDB;

import java.util.List;

/**
 * Language rows. The row at checkItem is shown checked; it starts at 0, the entry the dialog
 * reports when confirmed without a tap.
 */
public class LanguageSettingAdapter extends MyBaseAdapter<LanguageDB> {
    private int checkItem;

    public LanguageSettingAdapter(Context mContext, List<LanguageDB> mList) {
        super(mContext, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_language, parent, false);
        }
        CheckedTextView languageTxt = (CheckedTextView) convertView;
        languageTxt.setText(mList.get(position).getEnglishTitle());
        languageTxt.setChecked(position == checkItem);
        return convertView;
    }

    public void setCheckItem(int checkItem) {
        this.checkItem = checkItem;
        notifyDataSetChanged();
    }
}
