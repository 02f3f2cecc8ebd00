/*
 * Holds one attached view between attach and detach; getViewAttached throws NullPointerException
 * when none is attached.
 */
package com.bribetec.qractions.base.abstraction

abstract class BasePresenter<V: MVPView>: MVPPresenter<V> {

    private var view: V? = null

    override fun attach(view: V) {
        this.view = view
    }

    override fun detach() {
        view = null
    }

    override fun isAttached() = view != null

    override fun getViewAttached() = view!!
}
