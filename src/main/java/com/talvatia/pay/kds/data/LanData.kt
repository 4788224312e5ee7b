/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.talvatia.pay.kds.data

class LanData {

}
