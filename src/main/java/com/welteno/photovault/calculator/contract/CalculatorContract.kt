package com.welteno.photovault.calculator.contract

interface CalculatorContract {

    /** A calculator screen, to which CalculatorPresenter reports. */
    interface View {
        fun showResult(result: String?)

        /** The expression can't be worked out: it is incomplete, or divides by zero. */
        fun showInvalidExpressionMessage()

        fun updateCurrentExpression(expression: String?)
    }
}
