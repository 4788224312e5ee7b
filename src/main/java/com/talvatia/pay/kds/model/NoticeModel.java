/*
 * Settings record for one notification kind, holding a title, an on/off switch, a voice prompt
 * switch, a display duration, a voice count, spoken title text and an int type. The showOverTime,
 * showVoice and showNoticeInApp flags sit beside overTimeOfNotice, isPlayVoice and noticeInApp,
 * but this class does not link each pair, so any link between them lies with callers. All fields
 * are plain state with no validation, and their defaults are the Java zero values false, 0 and
 * null.
 */
package com.talvatia.pay.kds.model;

import com.talvatia.pay.kds.base.BaseModel;

public class NoticeModel extends BaseModel{
       //通知类型+停留时长+界面显示+语音提示+切换开关
       /**
        * 标题名称
        */
       private String title;

       /**
        * 是否开启
        */
       private boolean isOpen;

       /**
        * 是否开启语音播报
        */
       private boolean isPlayVoice;

       /**
        * 显示或停留时长
        */
       private long overTimeOfNotice;

       /**
        * Stored as a long and returned unchanged; no bound or sign check is applied here.
        */
       private long voiceCount;

       private int tangshiOverme;

       public long getVoiceCount(){
              return voiceCount;
       }

       public void setVoiceCount(long voiceCount){
              this.voiceCount = voiceCount;
       }
       /**
        * 是否在小程序显示
        */
       private boolean noticeInApp;

       private boolean showOverTime;
       private boolean showVoice;
       private boolean showNoticeInApp;

       /**
        * Integer code for the notice kind; its possible values are not defined in this class.
        */
       private int type;

       public String getTitle() {
              return title;
       }

       public void setTitle(String title) {
              this.title = title;
       }

       public boolean isOpen() {
              return isOpen;
       }

       /**
        * The setters for boolean fields drop the is prefix, so setOpen writes isOpen and
        * setPlayVoice writes isPlayVoice.
        */
       public void setOpen(boolean open) {
              isOpen = open;
       }

       public boolean isPlayVoice() {
              return isPlayVoice;
       }

       public void setPlayVoice(boolean playVoice) {
              isPlayVoice = playVoice;
       }

       public long getOverTimeOfNotice() {
              return overTimeOfNotice;
       }

       public void setOverTimeOfNotice(long overTimeOfNotice) {
              this.overTimeOfNotice = overTimeOfNotice;
       }

       public boolean isNoticeInApp() {
              return noticeInApp;
       }

       public void setNoticeInApp(boolean noticeInApp) {
              this.noticeInApp = noticeInApp;
       }

       public boolean isShowOverTime() {
              return showOverTime;
       }

       public void setShowOverTime(boolean showOverTime) {
              this.showOverTime = showOverTime;
       }

       public boolean isShowVoice() {
              return showVoice;
       }

       public void setShowVoice(boolean showVoice) {
              this.showVoice = showVoice;
       }

       public boolean isShowNoticeInApp() {
              return showNoticeInApp;
       }

       public void setShowNoticeInApp(boolean showNoticeInApp) {
              this.showNoticeInApp = showNoticeInApp;
       }

       public int getType() {
              return type;
       }

       public void setType(int type) {
              this.type = type;
       }

       /**
        * 跑马灯播报的语音文本
        */
       private String voiceTitle;

       /**
        * Null until set, like title, since neither string field has a default.
        */
       public String getVoiceTitle() {
              return voiceTitle;
       }

       public void setVoiceTitle(String voiceTitle) {
              this.voiceTitle = voiceTitle;
       }
}
