/*
 * Declares an empty class with no members, named with backticks so the name can contain dollar
 * signs.
 */
package com.talvatia.pay.kds.model

class `DishSortItem$$ExternalSyntheticBackport0`
