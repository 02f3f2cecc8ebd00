/*
 * Presenter lifecycle: attach a view, detach it, query it.
 */
package com.bribetec.qractions.base.abstraction

interface MVPPresenter<V: MVPView>{
    fun attach(view: V)
    fun detach()
    fun isAttached(): Boolean
    fun getViewAttached(): V
}
