/*
 * Exercises the shared base classes through concrete subclasses under Robolectric. ActionsAdapter
 * is used for the adapter's change notifications, and QrLinkActivity's presenter for what happens
 * once its screen is destroyed. Each test builds its own objects, so the tests share no state.
 */
package com.bribetec.qractions.base.abstraction

import android.support.v7.widget.RecyclerView

import com.bribetec.qractions.feature.generateqrlink.QrLinkActivity
import com.bribetec.qractions.feature.main.ActionsAdapter
import com.bribetec.qractions.model.Action

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the jobs rest on: BaseAdapter's positions, BasePresenter's detach.
 */
@RunWith(RobolectricTestRunner::class)
class BaseAbstractionTest {

    @Test
    fun adapterReportsThePositionsItChanges() {
        val adapter = ActionsAdapter()
        val events = mutableListOf<String>()
        // Each notification is recorded as its kind and start+count, so the expected list pins
        // both the notification type and the exact positions.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events.add("inserted $positionStart+$itemCount")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                events.add("changed $positionStart+$itemCount")
            }
        })

        // Starting empty, add(a) inserts at 0 with count 1. The two-item add appends at 1 with
        // count 2. replace(1, d) swaps b for d and reports one change at 1, leaving a, d, c.
        adapter.add(Action("a"))
        adapter.add(listOf(Action("b"), Action("c")))
        adapter.replace(1, Action("d"))

        assertEquals(listOf("inserted 0+1", "inserted 1+2", "changed 1+1"), events)
        assertEquals(listOf("a", "d", "c"), adapter.getItems().map { it.text })
    }

    /**
     * The test passes only if getViewAttached throws NullPointerException after the activity is
     * destroyed, so a detached presenter refuses to hand out its view.
     */
    @Test(expected = NullPointerException::class)
    fun destroyedActivityDetachesItsPresenter() {
        val intent = QrLinkActivity.newIntent(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(QrLinkActivity::class.java, intent).setup()
        // The presenter is captured before destroy so it can still be checked after the activity
        // lets go of it.
        val presenter = controller.get().presenter

        controller.destroy()
        // If the presenter were still attached, assertFalse throws an AssertionError, which the
        // expected-exception rule does not accept.
        assertFalse(presenter.isAttached())
        presenter.getViewAttached()
    }
}
