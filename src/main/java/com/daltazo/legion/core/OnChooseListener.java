package com.daltazo.legion.core;

public interface OnChooseListener {
    /**
     * 当选择完某项,进行回调
     *
     * @param position 被选中的索引
     * @param val      被选中值
     */
    void onChoose(int position, String val);
}
