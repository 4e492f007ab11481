/*
 * Holds a chart selection as two ints, the selected x index and a data set index; only the data
 * set index can be changed after construction.
 */
package com.daltazo.legion.ui.marketdata.events;

/**
 * K线图选择后事件
 */
public class SelectedEvent {
    private int selectIndex;
    private int dataSetIndex;
    public SelectedEvent(int xIndex,int dataSetIndex){
        this.selectIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getSelectIndex(){
        return selectIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public void setDataSetIndex(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }
}
