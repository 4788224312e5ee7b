/*
 * Holds the notice settings and the list of operation modes, and tracks which mode is in use
 * through each OperationModel's isUse flag. getNoticeList creates an empty list on first read,
 * while operateList has no such default and the mode methods expect it to be set.
 * getCurrentOperationModel returns the first mode marked in use, and updateOperationModel rewrites
 * the flags so that entries matching a given type are marked and all others cleared.
 */
package com.talvatia.pay.kds.model;

import android.text.TextUtils;

import com.talvatia.pay.kds.base.BaseModel;
import com.talvatia.pay.saas.model.OperationModel;

import java.util.ArrayList;
import java.util.List;

public class KDSOperationModel extends BaseModel {
       private List<NoticeModel> noticeList;

       /**
        * Lazily creates and stores an empty list, so the result is never null and additions made
        * through it persist.
        */
       public List<NoticeModel> getNoticeList() {
              if(noticeList == null){
                     noticeList = new ArrayList<>();
              }
              return noticeList;
       }

       public List<OperationModel> operateList;

       public List<OperationModel> getOperateList() {
              return operateList;
       }

       public void setOperateList(List<OperationModel> operateList) {
              this.operateList = operateList;
       }

       public void setNoticeList(List<NoticeModel> noticeList) {
              this.noticeList = noticeList;
       }

       /**
        * Returns the first entry with isUse set. If none is set, it marks entry 0 in use, marks
        * entry 1 unused and returns entry 0; because that fallback reads entry 1, the list must
        * then hold at least two entries.
        */
       public OperationModel getCurrentOperationModel(){
              for (OperationModel model : operateList){
                     if(model.isUse){
                            return model;
                     }
              }

              operateList.get(0).isUse = true;
              operateList.get(1).isUse = false;

              return operateList.get(0);
       }

       /**
        * Linear search for the first entry whose type equals the argument; with no match it falls
        * back to entry 0 without touching any isUse flag, so type must be non-null and the list
        * non-empty.
        */
       public OperationModel getCurrentOperationModelByType(String type){

              for (OperationModel model : operateList){
                     if(type.equals(model.type)){
                            return model;
                     }
              }
              return operateList.get(0);
       }

       /**
        * 切换操作模式 同一时刻只有一种操作模式使用
        */
       public void updateOperationModel(String type){
              // An empty type resets the selection to the first mode; a second entry, if present,
              // is marked unused.
              if(TextUtils.isEmpty(type)){
                     if(operateList!=null&&!operateList.isEmpty()){
                            if(operateList.size() > 1) operateList.get(1).isUse = false;
                            operateList.get(0).isUse = true;
                     }
              }else{
                     // Every entry is rewritten, so a call with type B over entries A and B leaves
                     // only B in use, while a type matching nothing clears every flag.
                     for (OperationModel model : operateList){
                            if(type.equals(model.type)){
                                   model.isUse = true;
                            }else{
                                   model.isUse = false;
                            }
                     }

              }
       }
}
