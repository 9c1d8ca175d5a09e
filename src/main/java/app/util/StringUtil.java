package app.util;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * null、空串或只含空白字符
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 银行卡号每4位之间加一个空格，如 "6222020200001234" -> "6222 0202 0000 1234"
     */
    public static String formatBankCard(String cardNo) {
        if (cardNo == null) {
            return null;
        }
        String digits = stripBankCard(cardNo);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 去掉银行卡号中的空格
     */
    public static String stripBankCard(String cardNo) {
        if (cardNo == null) {
            return null;
        }
        return cardNo.replaceAll("\\s", "");
    }
}
