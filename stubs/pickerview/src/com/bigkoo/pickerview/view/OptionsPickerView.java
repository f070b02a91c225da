// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: up to three option wheels, either
// linked (the second wheel lists the children of the first's choice) or independent; Confirm reports the indexes.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mLinkedOptions2;
    private List<T> mOptions2;
    private List<T> mOptions3;
    private int mSelect1;
    private int mSelect2;
    private int mSelect3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelect1 = newVal;
                if (mLinkedOptions2 != null) {
                    refreshWheel2();
                }
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelect2 = newVal;
            }
        });
        mWheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mSelect3 = newVal;
            }
        });
        refresh();
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /**
     * Linked wheels: the second wheel shows options2Items.get(i) for the first wheel's index i.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        // Only two linked levels are offered, so the third wheel stays hidden for linked data; the
        // library also has a three-list setPicker whose third list is nested under each first and
        // second index.
        mOptions1 = options1Items;
        mLinkedOptions2 = options2Items;
        mOptions2 = null;
        mOptions3 = null;
        refresh();
    }

    /**
     * Independent wheels; a null list has no wheel.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mOptions1 = options1Items;
        mLinkedOptions2 = null;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        refresh();
    }

    /**
     * Indexes to open on; kept until the wheels have data.
     */
    public void setSelectOptions(int option1) {
        mSelect1 = option1;
        refresh();
    }

    public void setSelectOptions(int option1, int option2) {
        mSelect1 = option1;
        mSelect2 = option2;
        refresh();
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mSelect1, mSelect2, mSelect3, mBtnSubmit);
        }
    }

    @Override
    protected void returnCancel() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onCancel();
        }
    }

    private void refresh() {
        mWheel1.setVisibility(mOptions1 != null ? NumberPicker.VISIBLE : NumberPicker.GONE);
        mWheel2.setVisibility(mLinkedOptions2 != null || mOptions2 != null ? NumberPicker.VISIBLE : NumberPicker.GONE);
        mWheel3.setVisibility(mOptions3 != null ? NumberPicker.VISIBLE : NumberPicker.GONE);
        if (mOptions1 == null) {
            return;
        }
        setWheelValues(mWheel1, texts(mOptions1), mSelect1);
        mSelect1 = mWheel1.getValue();
        if (mLinkedOptions2 != null) {
            refreshWheel2();
        } else if (mOptions2 != null) {
            setWheelValues(mWheel2, texts(mOptions2), mSelect2);
            mSelect2 = mWheel2.getValue();
        }
        if (mOptions3 != null) {
            setWheelValues(mWheel3, texts(mOptions3), mSelect3);
            mSelect3 = mWheel3.getValue();
        }
    }

    private void refreshWheel2() {
        List<T> children = mSelect1 < mLinkedOptions2.size() ? mLinkedOptions2.get(mSelect1) : null;
        setWheelValues(mWheel2, texts(children), mSelect2);
        mSelect2 = mWheel2.getValue();
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }
}
