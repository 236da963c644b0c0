/*
 * Turns English UI text from the game into Chinese display text. getText first normalizes the
 * string by dropping '$', markup tags, newlines and four-space runs. It then tries rules in order:
 * a "Loading" substring, version text blanked, any digit sent to replaceHasNumber, and finally an
 * exact-match table. Text that matches no rule comes back normalized but untranslated. removeEn
 * and isCNChar separately strip or detect English letters to judge whether a string is already
 * Chinese.
 */
package com.game.ch;

import com.game.app.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslateCH {

    private static String[] diang = {".", "..", "..."};
    private static int index = 0;

    public static String removeEn(String english) {
        // Removes tags such as <b> and </b> first, then English letters, '-' and '$'.
        String removeEn = english.replaceAll("</?[^>]+>", ""); // 去除标签
        // Example: "<b>Hi 5</b>" becomes "Hi 5" after tag removal, then " 5" here.
        removeEn = removeEn.replaceAll("[a-zA-Z-$]", ""); // 去除英文
        return removeEn;
    }

    /**
     * Returns true if no character is an English letter, '-' or '$', or if at least one is in a
     * listed CJK block. An empty string returns true.
     */
    public static boolean isCNChar(String result) {
        boolean isRight = false;
        String strPattern = "[a-zA-Z-$]"; // 正则
        Pattern p = Pattern.compile(strPattern);
        //是不是英文
        Matcher m = p.matcher(result);
        // find stops at the first English letter, '-' or '$'; with none found, the string counts
        // as Chinese without scanning blocks. For example, "Lv.3" has letters and no CJK
        // character, so it returns false.
        isRight = !m.find();
        if (isRight) {
            return isRight;
        }
        isRight = checkStringContainChinese(result);
        return isRight;
    }


    private static boolean checkStringContainChinese(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (checkCharContainChinese(chars[i])) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkCharContainChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == ub || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == ub
                || Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS == ub
                || Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT == ub
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == ub
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == ub) {
            return true;
        }
        return false;
    }


    public static String getText(String english) {
        Logger.log("GameApp " + english);
        // Literal replace, because '$' would be an anchor in a replaceAll pattern.
        english = english.replace("$", "");
        english = english.replaceAll("</?[^>]+>", "");
        english = english.replaceAll("\n", "");
        // Removes only whole runs of four spaces: eight spaces vanish entirely, while five leave
        // one.
        english = english.replaceAll("    ", "");
        String result = english;
        // Checked before the digit rule, so "Loading 50%" becomes "加载中 50%" instead of reaching
        // replaceHasNumber.
        if (english.contains("Loading")) {
            result = english.replace("Loading", "加载中");
        } else {
            // Also precedes the digit rule, so any text containing "Ver " is blanked even though
            // it has digits.
            if (english.contains("Ver ")) {   // 版本号
                result = "";
            } else {
                if (isNumber(english)) {
                    result = replaceHasNumber(english);
                } else {
                    if ("OFF".equals(english)) {   // 关
                        result = "关";
                    } else if ("ON".equals(english)) {   // 开
                        result = "开";
                    } else if ("Tap to start".equals(english)) {   // 点击开始
                        result = "点击开始";
                    } else if ("AD".equals(english)) {   // 广告
                        result = "广告";
                    } else if ("NEXT".equals(english)) {   // 下一关
                        result = "下一关";
                    } else if ("TAP ON ANY CHARACTER".equals(english)) {   // 点击任意角色
                        result = "点击任意角色";
                    } else if ("Touch and hold".equals(english)) {   // 按住旋转
                        result = "按住旋转";
                    } else if ("HOLD PEN TO PAINT".equals(english)) {   // 握笔绘画
                        result = "握笔绘画";
                    } else if ("DRAG AND MOVE".equals(english)) {   // 按住滑动
                        result = "按住滑动";
                    } else if ("HOLD TO MOVE".equals(english) || "DRAG AND MOVE".equals(english) || "HOLD TO BLOW".equals(english)) {   // 按住
                        result = "按住";
                    }
                }
            }
        }
        Logger.log("GameApp " + result);
        return result;
    }


    public static String replaceHasNumber(String content) {
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(content);
        // All digits are joined into one string, so "Dungeon 12" gives "12", but "1 of 2" would
        // give "12" as well.
        String number = m.replaceAll("").trim(); // 获取数字
        Logger.log("GameApp " + content + " 数字" + number);
        // Templates must match this remainder exactly, spaces included. For example, "You reach
        // level 7 in this race!" leaves two spaces where the 7 was.
        String value = content.replaceAll("\\d", ""); // 非数字部分
        Logger.log("GameApp " + content + " 非数字" + value);
        if ("Dungeon ".equals(value)) {
            content = "地牢" + number;
        } else if ("Abilities Remaining: ".equals(value)) {
            content = "剩余技能:" + number;
        } else if ("Slow % Kill Enemy".equals(value)) {
            content = "慢速" + number + "%杀死敌人";
        } else if ("Dame % Kill Enemy".equals(value)) {
            content = "女爵士" + number + "%杀死敌人";
        } else if ("Healing % Kill Enemy".equals(value)) {
            content = "治疗" + number + "%杀死敌人";
        } else if ("You reach level  in this race!".equals(value)) {
            content = "等级提升到" + number + "级！";
        } else if ("Lv.".equals(value)) {
            content = "等级" + number;
        }
        Logger.log("GameApp " + content);
        return content;
    }

    public static boolean isNumber(String str) {
        // True if a digit appears anywhere, not only when the whole string is numeric; "Lv.3"
        // qualifies. '.' does not match newlines, which getText has already removed.
        return Pattern.compile(".*[0-9].*").matcher(str).matches();
    }


    private static String getAppName() {
        return "";
    }


}
