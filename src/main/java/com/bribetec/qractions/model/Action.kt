package com.bribetec.qractions.model

/**
 * One row of the main menu; its text is the title shown in the list.
 */
class Action(val text: String)
