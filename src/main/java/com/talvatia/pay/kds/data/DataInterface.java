/*
 * Declares an empty interface in the data package, with no members.
 */
package com.talvatia.pay.kds.data;

public interface DataInterface {

}
