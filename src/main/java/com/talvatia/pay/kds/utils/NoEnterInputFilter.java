/*
 * Rejects any inserted text that contains a newline or consists of exactly one space.
 */
package com.talvatia.pay.kds.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class NoEnterInputFilter implements InputFilter {
   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

      // 请注意 source 参数是输入的源字符串，例如 “\n”  这个表示enter
      for (int j = start; j < end; j++) {
         // Returning an empty string drops the whole inserted text; the null at the end accepts it
         // unchanged.
         if (source.charAt(j) == '\n') return "";
         /// 去掉空格
         if (source.equals(" ")) {
            return "";
         }
      }
      return null;

   }
}
