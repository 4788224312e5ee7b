/*
 * Groups the notification lines for one meal code and carries a countdown handle and an expanded
 * flag. initNotifyInstance builds an instance from a set of content strings, turning each
 * non-empty string into a SingleNotify that shares the given meal code and type, and returns null
 * when nothing usable is supplied. Lines are kept in a LinkedHashSet, so they stay in the order
 * added; SingleNotify does not override equals or hashCode, so each new object counts as distinct.
 * The RxJava Disposable in countDownTask is disposed when the object is finalized.
 */
package com.talvatia.pay.kds.model;

import android.text.TextUtils;

import com.talvatia.pay.kds.base.BaseModel;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashSet;
import java.util.Set;

public class NotifyModel extends BaseModel {

       private long endTime = 5;//停留时间
       private String uuid = "";//布局id
       public Disposable countDownTask;

       public boolean isExpand = false;

       @Override
       protected void finalize() throws Throwable {
              if (countDownTask != null){
                     countDownTask.dispose();
                     countDownTask = null;
              }
              super.finalize();
       }

       private Set<SingleNotify> notifyBodyList = new LinkedHashSet<>();
       public static class SingleNotify{
              public String mealCode;
              public String content;
              public String nofityType;

              public SingleNotify() {
              }

              @Override
              public String toString() {
                     return "SingleNotify{" +
                             "mealCode='" + mealCode + '\'' +
                             ", content='" + content + '\'' +
                             ", nofityType='" + nofityType + '\'' +
                             '}';
              }
       }

       public static NotifyModel initNotifyInstance(String mealCode, Set<String> contents, String nofityType){
              // Returns null early for a null set or an empty meal code; a null or empty
              // nofityType is passed through unchecked.
              if(contents == null || TextUtils.isEmpty(mealCode)) return null;
              NotifyModel notify = new NotifyModel();
              notify.getNotifyBodyList().clear();
              for (String str:contents){
                     if(TextUtils.isEmpty(str))continue;
                     SingleNotify singleNotify = new SingleNotify();
                     singleNotify.content = str;
                     singleNotify.nofityType = nofityType;
                     singleNotify.mealCode = mealCode;
                     notify.getNotifyBodyList().add(singleNotify);
              }
              // Sets the same 5 as the field default, so every built instance starts with endTime
              // 5.
              notify.setEndTime(5);

              // If every string was null or empty, as with contents of "" and null, no lines were
              // added and null is returned instead of an empty model.
              if(notify.getNotifyBodyList().isEmpty()) return null;
              return notify;
       }

       public long getEndTime() {
              return endTime;
       }

       public void setEndTime(long endTime) {
              this.endTime = endTime;
       }


       /**
        * Returns the live set, so callers that add or remove entries change this model directly.
        */
       public Set<SingleNotify> getNotifyBodyList() {
              return notifyBodyList;
       }
}
