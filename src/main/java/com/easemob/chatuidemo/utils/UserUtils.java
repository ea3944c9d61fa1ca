package com.easemob.chatuidemo.utils;

import android.text.TextUtils;

import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.util.HanziToPinyin;

import java.util.List;

public class UserUtils {

    /**
     * Sets the contact's alias, the letter its section in the contact list goes under: the first
     * letter of the name's pinyin in upper case, or "#" when the name starts with no letter.
     */
    public static void setUserAlias(String name, ChatUser user) {
        String alias = "#";
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
            List<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(name.trim().substring(0, 1));
            if (!tokens.isEmpty() && !TextUtils.isEmpty(tokens.get(0).target)) {
                char letter = Character.toUpperCase(tokens.get(0).target.charAt(0));
                if (letter >= 'A' && letter <= 'Z') {
                    alias = String.valueOf(letter);
                }
            }
        }
        user.setAlias(alias);
    }
}
