/*
 * Pulls a company name, a contact name, a mobile number and an address out of free text. Each
 * method splits the text on ASCII or full-width commas, colons and semicolons, and on whitespace.
 * It returns the first token matching its pattern, or "" when none does.
 */
package com.drareno.cangkuonline.utils;

public class ParseTextUtils {

  public final static String parseCompanyName(String text){
    // Matches a token made only of CJK characters, letters, digits or underscores that ends in
    // 有限公司. Empty tokens from adjacent separators never match.
    String[] texts = text.split("[,，:：;；\\s\\t\\n]");
    for (String x: texts) {
      if(x.matches("[\\u4e00-\\u9fa5_a-zA-Z0-9\\s]*有限公司"))
      {
        return x;
      }
    }
    return "";
  }

  public final static String parseLxrName(String text){
    String[] texts = text.split("[,，:：;；\\s\\t\\n]");
    // Takes the first token of one to four CJK characters that is not one of the listed labels. In
    // "联系人：" followed by a two-character name, the label is skipped and the name is returned.
    for (String x: texts) {
      //排除常见的字段名
      if(x.matches("^[\\u4e00-\\u9fa5]{1,4}$")
      &&!x.equals("单位名称")
      &&!x.equals("联系人")
      &&!x.equals("联系电话")
              &&!x.equals("地址")
              &&!x.equals("单位地址")
              &&!x.equals("公司地址")
              &&!x.equals("姓名")
              &&!x.equals("单位")
              &&!x.equals("公司名称")
              &&!x.equals("公司名")
      )
      {
      return x;
      }
    }
    return "";
  }
  public final static String parsePhone(String text){

    // Needs exactly 11 digits: a 1, then 3 to 9, then nine more. So "电话:13812345678" yields
    // "13812345678".
    String reg = "^(1[3-9]\\d{9})$";
    String[] texts = text.split("[,，:：;；\\s\\t\\n]");
    for (String x: texts) {
      if(x.matches(reg))
      {
        return x;
      }
    }
    return "";
  }

  public final static String parseAddress(String text){
    String[] texts = text.split("[,，:：;；\\s\\t\\n]");
    for (String x: texts) {
      // Any token containing 省, 市, 区 or 县 qualifies. It is first cut at the first full-width
      // period, then dropped if it is a 有限公司 name, so a company name containing 市 is not returned
      // as an address.
      if(x.matches("(([^\\s\\t\\n]*)(省|市|区|县)([^\\s\\t\\n]*))")) {
        int  periodIndex = x.indexOf("。");
        if(-1!=periodIndex)
        {
          x=x.substring(0,periodIndex);
        }
        if(!x.matches("[\\u4e00-\\u9fa5_a-zA-Z0-9\\s]*有限公司"))//过滤
        {
          return x;
        }
      }

    }
    return "";
  }
}
