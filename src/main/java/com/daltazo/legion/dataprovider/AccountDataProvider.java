/*
 * Caches the signed-in user's TokenResult in memory and mirrors every change to SharedPreferences
 * as Gson JSON. current() loads it lazily, and every write goes through save(), which updates the
 * cache and the stored JSON together. The remembered phone number and the per-field read times are
 * plain preference entries alongside it, so clear() leaves them untouched.
 */
package com.daltazo.legion.dataprovider;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.google.gson.Gson;

import java.util.List;

/**
 * The signed-in user: the TokenResult of the last login, register or visitor sign-up, kept as
 * JSON in SharedPreferences so a login survives a restart, plus the phone number to prefill on
 * the login screen and which forum fields the user has read.
 */
public class AccountDataProvider {

    static final String KEY_ACCOUNT = "account_data";
    static final String KEY_ACCOUNT_PHONE_NO = "account_phone_no";
    /**
     * Each forum field gets its own key: field "42" is stored under "forum_field_read_42" with its
     * last-read update time.
     */
    static final String KEY_READ_FIELD_PREFIX = "forum_field_read_";

    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();
    /**
     * Lazy cache of the stored user; null means "not loaded yet", not "signed out".
     */
    private TokenResult current;

    public AccountDataProvider(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The stored user; an empty TokenResult (no token) when nobody is signed in, never null.
     */
    public synchronized TokenResult current() {
        if (current == null) {
            TokenResult stored = null;
            String json = sharedPreferences.getString(KEY_ACCOUNT, null);
            if (!TextUtils.isEmpty(json)) {
                // For the JSON text "null", Gson returns null, which also ends as an empty
                // TokenResult below.
                stored = gson.fromJson(json, TokenResult.class);
            }
            current = stored == null ? new TokenResult() : stored;
        }
        return current;
    }

    /**
     * A registered user is signed in (a visitor is not).
     */
    public boolean isLogin() {
        TokenResult result = current();
        // Both checks need a token. With no token stored, isLogin and isVisitor are both false;
        // with one, they are never both true.
        return hasToken(result) && !result.isVisitor();
    }

    /**
     * The app is used as a visitor (signed up by device, no account).
     */
    public boolean isVisitor() {
        TokenResult result = current();
        return hasToken(result) && result.isVisitor();
    }

    public void loginSuccess(TokenResult tokenResult) {
        save(tokenResult);
    }

    /**
     * Also keeps the phone number as typed (spaces included) for the next login; an empty one
     * forgets it.
     */
    public void loginSuccess(TokenResult tokenResult, String accountPhoneNo) {
        save(tokenResult);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        sharedPreferences.edit().putString(KEY_ACCOUNT_PHONE_NO, accountPhoneNo).apply();
    }

    public String getAccountPhoneNo() {
        return sharedPreferences.getString(KEY_ACCOUNT_PHONE_NO, "");
    }

    /**
     * Replaces the stored user, e.g. after a new login.
     */
    public void update(TokenResult tokenResult) {
        save(tokenResult);
    }

    /**
     * Stores a fresh copy of the current user's data; a reply without a token keeps the session
     * token already stored.
     */
    public synchronized void saveAccountData(TokenResult tokenResult) {
        // For example, a reply with an empty token while "abc" is stored gets "abc" set on the
        // caller's own object before it is saved.
        if (tokenResult != null && TextUtils.isEmpty(tokenResult.getUserToken())
                && !TextUtils.isEmpty(current().getUserToken())) {
            tokenResult.setUserToken(current().getUserToken());
        }
        save(tokenResult);
    }

    public synchronized void updateName(String userName) {
        // current() loads the user first, so current is not null when saved; the whole object is
        // written again, not just the name.
        current().setUserName(userName);
        save(current);
    }

    public synchronized void updateUserDescription(String description) {
        current().setDescription(description);
        save(current);
    }

    public synchronized void updatePortrait(String portrait) {
        current().setPortrait(portrait);
        save(current);
    }

    public String getPortrait() {
        return current().getPortrait();
    }

    /**
     * The user id of the stored reply ("" when none).
     */
    public String getUserId() {
        String userId = current().getUserId();
        return userId == null ? "" : userId;
    }

    /**
     * True when one of the user's accounts is an expert account.
     */
    public boolean isExpert() {
        List<TokenResult.Account> accounts = current().getAccounts();
        if (accounts != null) {
            for (TokenResult.Account account : accounts) {
                if (account != null && account.isExpertAccount()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Signs out: forgets the stored user, keeps the remembered phone number.
     */
    public synchronized void clear() {
        // Dropping the cache makes the next current() reread the removed key and return an empty
        // TokenResult.
        current = null;
        sharedPreferences.edit().remove(KEY_ACCOUNT).apply();
    }

    /**
     * A collected forum field whose read state was never saved.
     */
    public boolean isNewCollectedField(String fieldId) {
        return !sharedPreferences.contains(KEY_READ_FIELD_PREFIX + fieldId);
    }

    /**
     * The field was read at this update time.
     */
    public boolean hasReadField(String fieldId, String updateTime) {
        // TextUtils.equals counts two nulls as equal, so a null updateTime matches a field whose
        // read state was never saved.
        return TextUtils.equals(sharedPreferences.getString(KEY_READ_FIELD_PREFIX + fieldId, null), updateTime);
    }

    public void saveReadFieldState(String fieldId, String updateTime) {
        sharedPreferences.edit().putString(KEY_READ_FIELD_PREFIX + fieldId, updateTime).apply();
    }

    private synchronized void save(TokenResult tokenResult) {
        current = tokenResult;
        // Saving null removes the stored user, and current() then returns a new empty TokenResult.
        if (tokenResult == null) {
            sharedPreferences.edit().remove(KEY_ACCOUNT).apply();
        } else {
            sharedPreferences.edit().putString(KEY_ACCOUNT, gson.toJson(tokenResult)).apply();
        }
    }

    private static boolean hasToken(TokenResult result) {
        return result != null && !TextUtils.isEmpty(result.getUserToken());
    }
}
