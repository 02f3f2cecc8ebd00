/*
 * Contract for the main menu: the view's one callback receives the generated list of actions to
 * show.
 */
package com.bribetec.qractions.feature.main

import com.bribetec.qractions.base.abstraction.MVPPresenter
import com.bribetec.qractions.base.abstraction.MVPView
import com.bribetec.qractions.model.Action

interface MainContract {

    interface View: MVPView {

        fun returnGeneratedList(items: MutableList<Action>)

    }

    interface Presenter: MVPPresenter<View>

}
