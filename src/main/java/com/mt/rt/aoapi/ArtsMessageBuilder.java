/*
 * Contract for turning JSON input into update or delete request XML.
 */
package com.mt.rt.aoapi;

import org.json.JSONObject;

public interface ArtsMessageBuilder {

    String buildUpdate(JSONObject data) throws Exception;

    String buildDelete(JSONObject data) throws Exception;

}
