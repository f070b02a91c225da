/*
 * Builds a bottom sheet's content in code from resource ids gathered by a fluent builder. The
 * picture, title, message and button are each added only when their id is non-zero, always in that
 * top-to-bottom order, inside a white vertical layout. Clicking the button hands its shown text to
 * the listener and then dismisses the sheet. Each call to build makes a new dialog with fresh
 * views.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/**
 * Bottom sheet with an optional picture, a title, an optional message and one button, built in
 * code. The button reports its text to the listener and closes the sheet.
 */
public class BottomDialog extends QMUIBottomSheet {

    public BottomDialog(Context context) {
        super(context);
    }

    /**
     * The ids are plain ints where 0 means leave that part out. The setters can be called in any
     * order before build, and the values read at build time are the ones used.
     */
    public static class BottomSheetBuilder {

        private final Context mContext;
        private int img = 0;
        private int title = 0;
        private int msg = 0;
        private int btn = 0;
        /**
         * This field is read when the button is clicked, not when build runs. A listener set after
         * build therefore still gets clicks from dialogs already built. When it is null, a click
         * only dismisses the sheet.
         */
        private OnListener onListener;

        public BottomSheetBuilder(Context context) {
            this.mContext = context;
        }

        public BottomSheetBuilder setImg(int img) {
            this.img = img;
            return this;
        }

        public BottomSheetBuilder setTitle(int title) {
            this.title = title;
            return this;
        }

        public BottomSheetBuilder setMsg(int msg) {
            this.msg = msg;
            return this;
        }

        public BottomSheetBuilder setBtn(int btn) {
            this.btn = btn;
            return this;
        }

        public BottomSheetBuilder setOnListener(OnListener onListener) {
            this.onListener = onListener;
            return this;
        }

        public QMUIBottomSheet build() {
            final BottomDialog dialog = new BottomDialog(mContext);
            float density = mContext.getResources().getDisplayMetrics().density;
            // Spacing scales with screen density. At density 3 the padding is 60 px, the title and
            // message get 30 px above them, and the button sits 60 px below the text.
            int padding = (int) (20 * density);

            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            float radius = 12 * density;
            // The radii come in x,y pairs per corner, clockwise from top-left, so only the two top
            // corners are rounded, which suits a sheet rising from the bottom of the screen.
            background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            root.setBackground(background);

            if (img != 0) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(img);
                root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (title != 0) {
                TextView titleView = new TextView(mContext);
                titleView.setText(title);
                titleView.setTextSize(17);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextColor(Color.parseColor("#333333"));
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(0, padding / 2, 0, 0);
                root.addView(titleView);
            }
            if (msg != 0) {
                TextView msgView = new TextView(mContext);
                msgView.setText(msg);
                msgView.setTextSize(14);
                msgView.setTextColor(Color.parseColor("#808080"));
                msgView.setGravity(Gravity.CENTER);
                msgView.setPadding(0, padding / 2, 0, 0);
                root.addView(msgView);
            }
            if (btn != 0) {
                final TextView btnView = new TextView(mContext);
                btnView.setText(btn);
                btnView.setTextSize(16);
                btnView.setTextColor(Color.WHITE);
                btnView.setGravity(Gravity.CENTER);
                GradientDrawable btnBackground = new GradientDrawable();
                btnBackground.setColor(Color.parseColor("#F46F24"));
                btnBackground.setCornerRadius(22 * density);
                btnView.setBackground(btnBackground);
                // The button fills the width at a fixed 44 dp height; the 22 dp corner radius is
                // half that height, which gives the ends a pill shape.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
                params.topMargin = padding;
                root.addView(btnView, params);
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onListener != null) {
                            // The listener gets the resolved text in the current language, not the
                            // resource id.
                            onListener.onItemClick(btnView.getText().toString());
                        }
                        dialog.dismiss();
                    }
                });
            }
            // The width fills the sheet and the height wraps its parts, so a builder whose ids are
            // all 0 gives an empty, padded white panel.
            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        public interface OnListener {
            void onItemClick(String s);
        }
    }
}
