/*
 * Text helpers for trimming decimal zeros, shortening large counts, resolving image URLs against
 * the OSS image base, and converting between @mentions and the [nickname](idNo) link form.
 * replaceAtUsers stores its input set in the static atUsers and rebuilds selectedIdNos on every
 * call. Those two fields therefore reflect only the most recent call and are shared by all
 * callers.
 */
package app.media;

import android.text.TextUtils;

import app.util2.CollectionUtils;
import api.client.ApiConfig;
import app.user.UserSession;

import com.quaredex.http.bean.AtUserModel;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {

    /**
     * Matches @, any run of non-space characters and exactly one whitespace character, so a
     * mention is recognised only once a space or newline follows it, and that whitespace is part
     * of the match.
     */
    public static Pattern atPattern = Pattern.compile("@[\\S]*(\\s)");  //样式
    public static Set<AtUserModel> atUsers = new HashSet();          //用户
    public static Set<String> selectedIdNos = new HashSet();          //用户
    /**
     * Both groups are non-greedy, so adjacent [text](target) links match separately.
     */
    public static Pattern linkPattern = Pattern.compile("\\[(.*?)\\]\\((.*?)\\)");
    public static Pattern atTokenPattern =Pattern.compile("@[\\S]*(\\s)");
    /***
     * 去掉小数位末尾的0
     */
    public static String formatCount(String s){
        if (s==null) return null;
        // Trimming applies only when a dot appears after the first character: 12.500 becomes 12.5
        // and 3.000 becomes 3, while 1200 stays as it is because it has no dot.
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Any non-empty string containing http anywhere is returned as is. Everything else, including
     * empty or null, is appended to ApiConfig.getOssImageUrl(), and a null url appends the text
     * null.
     */
    public static String withBaseUrl(String url) {
        if (TextUtils.isEmpty(url) == false && url.contains("http")) {
            return url;
        } else {
            String baseUrl = ApiConfig.getOssImageUrl() + url;
            return baseUrl;
        }
    }

    public static boolean isEmptyText(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmptyText(String text) {
        return text != null && text.length() != 0;
    }


    public static String convertLinksToAt(String html) {
        try {
            Matcher matcher = linkPattern.matcher(html);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                String text = matcher.group();
                Matcher matcher1 = atTokenPattern.matcher(text);
                while (matcher1.find()) {
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher1.group()));
                }
            }
            matcher.appendTail(sb);
            return sb.toString();
        }catch (Exception e){
            e.printStackTrace();
            return html;
        }
    }

    /**
     * Counts from 0 to 9999 print as is, and larger counts print in units of ten thousand with the
     * 万 suffix. One decimal place is shown only when the thousands digit is non-zero: 12345 gives
     * 1.2万 and 20500 gives 2万, while 19999 rounds up to 2.0万.
     */
    public static String formatCount(int count) {
        // 0到9999直接显示
        if (count >= 0 && count < 10000)
            return String.valueOf(count);
        else if ((count % 10000) / 1000 > 0)
            return new BigDecimal(((double) count) / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
        else
            return count / 10000 + "万";
    }

    /**
     * Each @-token, including its trailing whitespace, is compared exactly with each nickname, so
     * a match needs the stored nickname in that same form. A match becomes [nickname](idNo) and
     * its idNo is added to selectedIdNos. An empty set returns content untouched, but only after
     * atUsers has been replaced and selectedIdNos cleared.
     */
    public static String replaceAtUsers(String content, Set<AtUserModel> list) {
        try {
            atUsers = list;
            selectedIdNos.clear();
            if (CollectionUtils.isEmpty(list))
                return content;
            Matcher matcher = atPattern.matcher(content);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                String mContent = matcher.group();   //@及其后的内容
                if (TextHelper.isEmptyText(mContent))
                    continue;
                for (AtUserModel model : atUsers) {
                    if (model.getNickname().equals(mContent)) {
                        //将符合正则表达式的内容用AtUser内容代替
                        matcher.appendReplacement(sb, Matcher.quoteReplacement("[" + model.getNickname() + "]" + "(" + model.getIdNo() + ")"));
                        selectedIdNos.add(model.getIdNo());
                    }
                }
            }
            matcher.appendTail(sb);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }
    /**
     * Builds [own nickname](own idNo), the reply marker, then [mNickName](mIdNo) and a colon and
     * space, in the same link form replaceAtUsers produces, reading the current user from
     * UserSession.
     */
    public static String buildReplyPrefix(String mNickName,String mIdNo) {
        return "[" + UserSession.getInstance().getNickname()+ "](" + UserSession.getInstance().getUserIdNo() + ")" + "回复" +  "[" + mNickName + "](" + mIdNo+ ")"+ ": ";
    }
}
