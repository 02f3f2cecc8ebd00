/*
 * Base for activities that injects its presenter and view, inflates the subclass layout, then
 * attaches the view to the presenter and detaches it on destroy.
 */
package com.bribetec.qractions.base.abstraction

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

abstract class BaseActivity<V: MVPView, P: BasePresenter<V>>: AppCompatActivity(), MVPView {

    @Inject
    lateinit var presenter: P

    @Inject
    lateinit var view: V

    protected abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter and view are set before anything uses
        // them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        presenter.attach(view)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }
}
