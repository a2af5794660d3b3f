package com.welteno.photovault.calculator.presenter

import com.welteno.photovault.calculator.contract.CalculatorContract
import java.math.BigDecimal
import java.math.MathContext

/**
 * Keeps the expression typed on a calculator screen and works it out. It knows digits, '.', the
 * operators + - × ÷ (or * /) with the usual precedence, a '-' before a number, and '%' after one,
 * which divides it by 100: "50+10%" is 50.1.
 */
class CalculatorPresenter(private val view: CalculatorContract.View) {

    private var expression = ""
    private var pos = 0

    /** Appends a key's text: a digit, '.', an operator or '%'. */
    fun onOperatorAdd(operator: String) {
        expression += operator
        view.updateCurrentExpression(expression)
    }

    /** Puts a '-' before the last number, or takes it off again. */
    fun onExpressionSignChange() {
        val start = expression.indexOfLast { !it.isDigit() && it != '.' } + 1
        val minus = start - 1
        expression = if (minus >= 0 && expression[minus] == '-' && (minus == 0 || expression[minus - 1] in OPERATORS)) {
            expression.removeRange(minus, start)
        } else {
            expression.substring(0, start) + "-" + expression.substring(start)
        }
        view.updateCurrentExpression(expression)
    }

    fun onClearExpression() {
        expression = ""
        view.updateCurrentExpression(expression)
        view.showResult("")
    }

    /** Shows the result and makes it the expression, to go on from; an invalid one is reported. */
    fun onCalculateResult() {
        val result = try {
            pos = 0
            val value = sum()
            if (pos < expression.length) throw ArithmeticException("Unexpected ${expression[pos]}")
            value.stripTrailingZeros().toPlainString()
        } catch (e: RuntimeException) { // ArithmeticException, or NumberFormatException for a missing number
            view.showInvalidExpressionMessage()
            return
        }
        expression = result
        view.showResult(result)
        view.updateCurrentExpression(expression)
    }

    private fun sum(): BigDecimal {
        var value = product()
        while (pos < expression.length && expression[pos] in "+-") {
            value = if (expression[pos++] == '+') value.add(product()) else value.subtract(product())
        }
        return value
    }

    private fun product(): BigDecimal {
        var value = factor()
        while (pos < expression.length && expression[pos] in "×*÷/") {
            value = if (expression[pos++] in "×*") value.multiply(factor()) else value.divide(factor(), MathContext.DECIMAL64)
        }
        return value
    }

    private fun factor(): BigDecimal {
        if (pos < expression.length && expression[pos] == '-') {
            pos++
            return factor().negate()
        }
        val start = pos
        while (pos < expression.length && (expression[pos].isDigit() || expression[pos] == '.')) pos++
        var value = BigDecimal(expression.substring(start, pos))
        while (pos < expression.length && expression[pos] == '%') {
            pos++
            value = value.movePointLeft(2)
        }
        return value
    }

    private companion object {
        const val OPERATORS = "+-×÷*/"
    }
}
