/*
 * Message base class that carries an integer code in the public what field.
 */
package com.talvatia.pay.kds.message;

public class BaseMessage  {
   public int what;
   public BaseMessage(){}
   public BaseMessage(int what){
      this.what = what;
   }
}
