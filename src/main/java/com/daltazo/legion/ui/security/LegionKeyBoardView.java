/*
 * Turns key presses from two XML-defined layouts, a number pad shown first and a letter board,
 * into edits on one target EditText. The inner action listener sends each key code to the handler
 * for whichever layout is current. The handlers insert text at the cursor, delete before it,
 * switch layouts, or toggle letter case. Search, hide and system-keyboard requests are passed to a
 * registered OnCustomKeyBoardKeyLister. setEditText must be called before any key is pressed,
 * because every edit and search reads that field.
 */
package com.daltazo.legion.ui.security;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.daltazo.legion.R;

import java.util.List;

/**
 * Legion安全 自定义密码键盘
 */
public class LegionKeyBoardView extends KeyboardView {
    /**
     * 000
     */
    public final static int KEYCODE_000 = -24;
    /**
     * 002
     */
    public final static int KEYCODE_002 = -25;
    /**
     * ABC
     */
    public final static int KEYCODE_ABC = -23;
    /**
     * 搜索
     */
    public final static int KEYCODE_SEARCH = -22;
    /**
     * 隐藏
     */
    public final static int KEYCODE_GONE = -21;
    /**
     * 系统键盘
     */
    public final static int KEYCODE_SYSTEM = -20;
    /**
     * Target of every insert, delete and search; it is set from outside through setEditText.
     */
    private EditText editText;
    private Keyboard letterKeyBoard;
    private Keyboard numberKeyBoard;
    /**
     * Current case of the letter board; it is false until the first shift press, which takes the
     * else branch and upper-cases the letters.
     */
    private boolean isUpper;
    private OnCustomKeyBoardKeyLister onCustomKeyBoardKeyLister;
    /**
     * Only onKey does work; swipes, presses, releases and text events are ignored.
     */
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // The two checks run one after the other, so a layout switch in the first can trigger
            // the second. KEYCODE_ABC on the number pad sets the letter board, and then the letter
            // handler also receives KEYCODE_ABC, which it ignores. The letter board's mode-change
            // key switches to numbers only after the number check has already passed, so it is
            // handled once.
            if (getKeyboard() == numberKeyBoard) {
                handlerNumberKeyCode(primaryCode);
            }
            if (getKeyboard() == letterKeyBoard) {
                handlerLetterKeyCode(primaryCode);
            }
        }
    };

    /*
     * 监听事件
     */
    public interface OnCustomKeyBoardKeyLister {
        void onSearch(String index);

        void hideCustomKeyBoard();

        void showSystemKeyBoard();
    }

    public LegionKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyBoard();
    }

    public LegionKeyBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initKeyBoard();
    }

    /**
     * 初始化数据
     */
    private void initKeyBoard() {
        // When isInEditMode is true nothing is loaded and no listener is attached, so the view has
        // no keyboard.
        if (!this.isInEditMode()) {//解决可视化系统造成的一些问题
            numberKeyBoard = new Keyboard(getContext(), R.xml.keyboard_number);
            letterKeyBoard = new Keyboard(getContext(), R.xml.keyboard_letter);
            setKeyboard(numberKeyBoard);
            setEnabled(true);
            setOnKeyboardActionListener(listener);
            // Turns off the pop-up preview of the pressed key.
            setPreviewEnabled(false);
        }
    }

    /**
     * 处理Number键盘事件
     */
    private void handlerNumberKeyCode(int primaryCode) {
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                //删除
                delete();
                break;
            case KEYCODE_SEARCH:
                //搜索
                search();
                break;
            case KEYCODE_ABC:
                //字母
                setKeyboard(letterKeyBoard);
                break;
            case KEYCODE_GONE:
                //隐藏
                gone();
                break;
            case KEYCODE_SYSTEM:
                //系统键盘
                systemKeyBoard();
                break;
            case KEYCODE_002:
                setText("002");
                break;
            case KEYCODE_000:
                setText("000");
                break;
            default:
                // 输入键盘值
                setText(primaryCode + "");
                break;
        }
    }

    private void setText(String keyCode) {
        // Text goes in at the selection start, not at the end of the field.
        int start = editText.getSelectionStart();// 输入光标
        editText.getText().insert(start, keyCode);
    }

    /**
     * 处理Letter键盘事件
     */
    private void handlerLetterKeyCode(int primaryCode) {
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                //删除
                delete();
                break;
            case KEYCODE_SEARCH:
                //搜索
                search();
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                //数字
                setKeyboard(numberKeyBoard);
                break;
            case KEYCODE_GONE:
                //隐藏
                gone();
                break;
            case KEYCODE_SYSTEM:
                //系统键盘
                systemKeyBoard();
                break;
            // Both codes are ignored; KEYCODE_ABC reaches here right after the number pad switches
            // to this board in the same onKey call.
            case KEYCODE_ABC:
            case Keyboard.KEYCODE_CANCEL:
                //字母
                break;
            case Keyboard.KEYCODE_SHIFT:
                //大小
                changeKey();
                break;
            default:
                // 输入键盘值
                setText(Character.toString((char) primaryCode));
                break;
        }
    }

    /**
     * 切换键盘状态
     */
    private void systemKeyBoard() {
        if (onCustomKeyBoardKeyLister != null) {
            onCustomKeyBoardKeyLister.showSystemKeyBoard();
        }
    }

    /**
     * 搜索
     */
    private void search() {
        if (onCustomKeyBoardKeyLister != null) {
            // The whole text of the field is sent, not just the part before the cursor.
            String key = editText.getText().toString();
            onCustomKeyBoardKeyLister.onSearch(key);
        }
    }

    /**
     * 删除数据
     */
    private void delete() {
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();// 输入光标
        // Removes the one character to the left of the cursor; nothing happens when the text is
        // empty or the cursor is at position 0.
        if (editable != null && editable.length() > 0) {
            if (start > 0) {
                //是否有光标所在位置
                editable.delete(start - 1, start);
            }
        }
    }

    private void gone() {
        //隐藏视图
        if (onCustomKeyBoardKeyLister != null) {
            onCustomKeyBoardKeyLister.hideCustomKeyBoard();
        }
    }

    /**
     * 对字母键盘的大小写切换
     */
    private void changeKey() {
        // Keys are changed in place, so the new case stays on the board across layout switches
        // until the next shift.
        List<Keyboard.Key> keylist = letterKeyBoard.getKeys();
        if (isUpper) {
            // 大写切换小写
            isUpper = false;
            for (Keyboard.Key key : keylist) {
                // Only keys whose label is a letter are changed, and their first code moves by 32,
                // the gap between ASCII lower and upper case; for example, 'a' 97 becomes 'A' 65
                // and back.
                if (key.label != null && isWord(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
            }
        } else {
            // 小写切换大写
            isUpper = true;
            for (Keyboard.Key key : keylist) {
                if (key.label != null && isWord(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();
                    key.codes[0] = key.codes[0] - 32;
                }
            }
        }
        // Setting the same board again makes the view redraw the keys with their new labels.
        setKeyboard(letterKeyBoard);
    }

    /**
     * 判断是否是字母
     */
    private boolean isWord(String str) {
        String wordStr = "abcdefghijklmnopqrstuvwxyz";
        // A label counts when its lower-case form occurs anywhere in the alphabet string, so a
        // single letter such as "Q" matches, and so would a run like "abc".
        if (wordStr.indexOf(str.toLowerCase()) > -1) {
            return true;
        }
        return false;
    }


    /**
     * 设置监听事件
     */
    public void setOnCustomKeyBoardKeyLister(OnCustomKeyBoardKeyLister onCustomKeyBoardKeyLister) {
        // This listener receives search, hide and system-keyboard requests; when none is set,
        // those keys do nothing.
        this.onCustomKeyBoardKeyLister = onCustomKeyBoardKeyLister;
    }

    /*
     * 设置当前显示键盘的 editText
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

}
