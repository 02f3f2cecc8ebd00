/*
 * Marker type for views; it declares no members itself.
 */
package com.bribetec.qractions.base.abstraction

interface MVPView
