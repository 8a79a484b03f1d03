/*
 * Process-wide singleton over one private SharedPreferences file that holds app settings, game
 * counters, timestamps and per-memo fields. init must be called with a Context before any getter
 * or setter, since until then the preferences field is null. Each typed put opens its own editor,
 * writes a single key and saves it through commitEdit, so setting several values makes several
 * separate writes. Named accessors fix each setting's key string and default value. Memo accessors
 * append the memo id to a key prefix, so every memo gets its own set of keys.
 */
package org.garvivo.android.deliciousdaysmemo.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

@SuppressLint({"CommitPrefEdits", "NewApi"})
public class AppPreferences {
    // Created eagerly when the class loads, so getInstance never returns null.
    private static AppPreferences INSTANCE = new AppPreferences();
    private SharedPreferences preferences;

    private static String PREF_NAME = "PREF_GARVIVO";
    // Gingerbread is API level 9; on it and later versions, apply is used.
    private static boolean useApply = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD);

    protected AppPreferences() {

    }

    public static synchronized AppPreferences getInstance() {
        return INSTANCE;
    }


    // Only the SharedPreferences handle is kept, not the Context passed in.
    public void init(Context context) {
        // Calling init again points at the same file.
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // apply writes to disk in the background and returns at once, while commit writes
    // synchronously and returns whether it succeeded. That result is ignored here.
    private void commitEdit(SharedPreferences.Editor editor) {
        if(useApply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        commitEdit(editor);
    }

    public int getInt(String key, int defaultValue) {
        // Returns defaultValue when the key is absent. A key stored with another type makes
        // SharedPreferences throw ClassCastException, so each key must always use the same type.
        return preferences.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        commitEdit(editor);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        commitEdit(editor);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        commitEdit(editor);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    // After a removal, getters return their default again; the memo remove methods reset a memo
    // this way.
    public void removeKey(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        commitEdit(editor);
    }

    public String getInstallReferrer() {
        // The key strings here and below identify stored values on disk. Changing one makes
        // existing data unreachable, and its getter then returns the default.
        return getString("pref_install_referrer", "organic");
    }

    // Setting
    public boolean isNotificationEnabled() {
        // Off until setNotification(true) has been stored.
        return getBoolean("notification", false);
    }

    public void setNotification(boolean value) {
        putBoolean("notification", value);
    }

    public boolean isVibrationEnabled() {
        return getBoolean("pref_key_vibration", false);
    }

    public void setVibrationEnabled(boolean value) {
        putBoolean("pref_key_vibration", value);
    }

    public boolean isHowtoSetupEnabled() {
        // Defaults to true, so the setup guide counts as enabled until it is turned off.
        return getBoolean("pref_enable_howto_setup", true);
    }

    public void setHowtoSetupEnabled(boolean value) {
        putBoolean("pref_enable_howto_setup", value);
    }

    public boolean isSharedApp() {
        // setSharedApp further down writes this same key, so the two strings must stay identical.
        return getBoolean("pref_is_shareded_app", false);
    }

    public boolean isFirstGameGacha() {
        return getBoolean("pref_is_first_game_gacha", true);
    }

    public void setFirstGameGacha(boolean value) {
        putBoolean("pref_is_first_game_gacha", value);
    }

    public int getGameGachaStar() {
        // Defaults to 4 stars when nothing has been stored yet.
        return getInt("pref_game_gacha_star", 4);
    }

    public void setGameGachaStar(int value) {
        putInt("pref_game_gacha_star", value);
    }

    public int getContinuouslyLose() {
        return getInt("pref_continuously_lose",0);
    }

    public void setContinuouslyLose(int value) {
        putInt("pref_continuously_lose", value);
    }

    public String getFourBounsStamp() {
        // Returns an empty string when no stamp has been stored.
        return getString("pref_4bouns_stamp","");
    }

    public void setFourBounsStamp(String value) {
        putString("pref_4bouns_stamp", value);
    }

    public long getRecoverTimeForStar() {
        // Returns 0 when no recovery time has been stored, as do the other long time getters that
        // default to 0L.
        return getLong("pref_recover_time_for_star", 0L);
    }

    public void setRecoverTimeForStar(long value) {
        putLong("pref_recover_time_for_star", value);
    }


    public void setSharedApp(boolean value) {
        putBoolean("pref_is_shareded_app", value);
    }

    public boolean isSuggestStampEnabled() {
        return getBoolean("pref_enable_suggest_stamp", true);
    }

    public void setSuggestStampEnabled(boolean value) {
        putBoolean("pref_enable_suggest_stamp", value);
    }

    public boolean isSoundEnabled() {
        return getBoolean("pref_key_sound_enable", true);
    }

    public void setSoundEnabled(boolean value) {
        putBoolean("pref_key_sound_enable", value);
    }

    public boolean isGachaNotificationEnabled() {
        return getBoolean("pref_key_gacha_notification", true);
    }

    public void setGachaNotificationEnabled(boolean value) {
        putBoolean("pref_key_gacha_notification", value);
    }

    public boolean isKisekaeBadge() {
        return getBoolean("pref_is_kisekae_badge", false);
    }

    public void setKisekaeBadge(boolean value) {
        putBoolean("pref_is_kisekae_badge", value);
    }

    // The badge shows by default; ArtsPinAppWidgetUtils clears it once the user picks a widget to
    // pin.
    public boolean isPinAppWidgetBadge() { return getBoolean("pref_pin_app_widget_badge", true); }

    public void setPinAppWidgetBadge(boolean value) {
        putBoolean("pref_pin_app_widget_badge", value);
    }

    public int getMainBack() {
        // The main background defaults to index 5, while the menu button background below defaults
        // to 0.
        return getInt("pref_main_back", 5);
    }

    public void setMainBack(int value) {
        putInt("pref_main_back", value);
    }

    public int getMainMenuButtonBack() {
        return getInt("pref_main_menu_button_back", 0);
    }

    public void setMainMenuButtonBack(int value) {
        putInt("pref_main_menu_button_back", value);
    }

    public int getLaunchNum() {
        // The count starts at 0. Callers read, increment and write it back themselves, so the
        // update is not atomic.
        return getInt("launch_num", 0);
    }

    public void setLaunchNum(int value) {
        putInt("launch_num", value);
    }

    public long getLastLaunchTime() {
        return getLong("pref_last_launch_time", 0L);
    }

    public void setLastLaunchTime(long value) {
        putLong("pref_last_launch_time", value);
    }

    public long getLastTaskkillTime() {
        return getLong("pref_last_taskkill_time", 0L);
    }

    public void setLastTaskkillTime(long value) {
        putLong("pref_last_taskkill_time", value);
    }

    public long getLastTaskkilledTime() {
        return getLong("pref_last_taskkilled_time", 0L);
    }

    public void setLastTaskkilledTime(long value) {
        putLong("pref_last_taskkilled_time", value);
    }

    public long getLastLastTaskkilledTime() {
        // The last and the one-before-last killed times are separate keys, and shifting one value
        // into the other is left to callers.
        return getLong("pref_last_last_taskkilled_time", 0L);
    }

    public void setLastLastTaskkilledTime(long value) {
        putLong("pref_last_last_taskkilled_time", value);
    }

    public int getLastShowComicNewDay() {
        return getInt("pref_last_show_comic_new_day", 0);
    }

    public void setLastShowComicNewDay(int value) {
        putInt("pref_last_show_comic_new_day", value);
    }

    public long getLastRewardVideoTime() {
        return getLong("pref_last_reward_videwo_time", 0L);
    }

    public void setLastRewardVideoTime(long value) {
        putLong("pref_last_reward_videwo_time", value);
    }

    // 通知開始時間
    public long getLocalPushStartTime() {
        return getLong("pref_key_local_push_start_time", 0);
    }

    public void setLocalPushStartTime(long value) {
        putLong("pref_key_local_push_start_time", value);
    }

    // ローカルPush
    public int getLocalPushStatus() {
        return getInt("pref_local_push_status", 0);
    }

    public void setLocalPushStatus(int value) {
        putInt("pref_local_push_status", value);
    }

    // 壁紙
    public int getWallpaper() {
        return getInt("pref_key_wallpaper", 0);
    }

    public void setWallpaper(int value) {
        putInt("pref_key_wallpaper", value);
    }

    // メモ
    public int getMemoCharacter(int id) {
        // The key is the prefix followed by the id in decimal; for example, id 3 reads
        // "pref_memo_character3". Ids 1 and 12 never share a key, because the whole string must
        // match.
        return getInt("pref_memo_character" + id, 0);
    }

    public void setMemoCharacter(int id, int value) {
        putInt("pref_memo_character" + id, value);
    }

    public void removeMemoCharacter(int id) {
        // Each memo field has its own remove method. Clearing a memo means calling every one of
        // them for its id; otherwise old values come back when the id is reused.
        removeKey("pref_memo_character" + id);
    }

    public String getMemoContents(int id) {
        // Reads as an empty string for a memo whose contents were never saved.
        return getString("pref_memo_conotents" + id, "");
    }

    public void setMemoContents(int id, String value) {
        putString("pref_memo_conotents" + id, value);
    }

    public void removeMemoContents(int id) {
        removeKey("pref_memo_conotents" + id);
    }

    public boolean isMemoAlarm(int id) {
        // The memo alarm flag defaults to off, while isMemoAlarmSound defaults to on, so a newly
        // enabled alarm plays sound unless that setting is turned off.
        return getBoolean("pref_memo_alarm" + id, false);
    }

    public void setMemoAlarm(int id, boolean value) {
        putBoolean("pref_memo_alarm" + id, value);
    }

    public void removeMemoAlarm(int id) {
        removeKey("pref_memo_alarm" + id);
    }

    public boolean isMemoAlarmSound(int id) {
        return getBoolean("pref_memo_alarm_sound" + id, true);
    }

    public void setMemoAlarmSound(int id, boolean value) {
        putBoolean("pref_memo_alarm_sound" + id, value);
    }

    public void removeMemoAlarmSound(int id) {
        removeKey("pref_memo_alarm_sound" + id);
    }

    public long getMemoAlarmTime(int id) {
        // Returns 0 when no alarm time has been stored for the memo.
        return getLong("pref_memo_alarm_time" + id, 0L);
    }

    public void setMemoAlarmTime(int id, long value) {
        putLong("pref_memo_alarm_time" + id, value);
    }

    public void removeMemoAlarmTime(int id) {
        removeKey("pref_memo_alarm_time" + id);
    }

    public int getMemoOpacity(int id) {
        // Opacity defaults to 100 for memos that were never saved.
        return getInt("pref_memo_opacity" + id, 100);
    }

    public void setMemoOpacity(int id, int value) {
        putInt("pref_memo_opacity" + id, value);
    }

    public void removeMemoOpacity(int id) {
        removeKey("pref_memo_opacity" + id);
    }

    public int getMemoSticky(int id) {
        return getInt("pref_memo_sticky" + id, 0);
    }

    public void setMemoSticky(int id, int value) {
        putInt("pref_memo_sticky" + id, value);
    }

    public void removeMemoSticky(int id) {
        removeKey("pref_memo_sticky" + id);
    }

    public int getMemoTextColorIndex(int id) {
        return getInt("pref_memo_text_color_index" + id, 0);
    }

    public void setMemoTextColorIndex(int id, int value) {
        putInt("pref_memo_text_color_index" + id, value);
    }

    public void removeMemoTextColorIndex(int id) {
        removeKey("pref_memo_text_color_index" + id);
    }

    public int getMemoTextSize(int id) {
        // Text size defaults to 1, while the text color index and sticky values default to 0.
        return getInt("pref_memo_text_size" + id, 1);
    }

    public void setMemoTextSize(int id, int value) {
        putInt("pref_memo_text_size" + id, value);
    }

    public void removeMemoTextSize(int id) {
        removeKey("pref_memo_text_size" + id);
    }

}
