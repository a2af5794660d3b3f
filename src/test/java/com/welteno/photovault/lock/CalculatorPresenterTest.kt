/*
 * Drives the calculator presenter with this class standing in as its view, so each view callback
 * stores what the presenter reported for the test to read. Each expression is typed one character
 * at a time after a clear. A calculation reports through showResult, while bad input raises a
 * counter and leaves the typed expression in place.
 */
package com.welteno.photovault.lock

import com.welteno.photovault.calculator.contract.CalculatorContract
import com.welteno.photovault.calculator.presenter.CalculatorPresenter
import org.junit.Assert.assertEquals
import org.junit.Test

class CalculatorPresenterTest : CalculatorContract.View {
    private var result: String? = null
    private var expression: String? = null
    /**
     * Counts showInvalidExpressionMessage calls; JUnit builds a new instance for each test method,
     * so the count starts at 0 in each test.
     */
    private var invalid = 0
    private val presenter = CalculatorPresenter(this)

    override fun showResult(result: String?) { this.result = result }
    override fun showInvalidExpressionMessage() { invalid++ }
    override fun updateCurrentExpression(expression: String?) { this.expression = expression }

    private fun type(keys: String) {
        // Clearing first makes each expression start empty instead of appending to the previous
        // result.
        presenter.onClearExpression()
        keys.forEach { presenter.onOperatorAdd(it.toString()) }
    }

    private fun calc(keys: String): String? {
        type(keys)
        presenter.onCalculateResult()
        return result
    }

    @Test
    fun computesWithPrecedenceAndExactDecimals() {
        assertEquals("14", calc("2+3*4"))
        assertEquals("2.5", calc("10/4"))
        assertEquals("-1", calc("2-3"))
        assertEquals("0.3", calc("0.1+0.2"))
        assertEquals("0.5", calc("50%"))
        assertEquals("100000", calc("99999+1"))
        // A valid result replaces the current expression, so after 99999+1 the expression also
        // reads 100000.
        assertEquals("100000", expression)
    }

    @Test
    fun signChangeTogglesTheLastNumber() {
        type("3-5")
        presenter.onExpressionSignChange()
        // Only the trailing number is negated: 3-5 becomes 3--5, which evaluates as 3 minus -5,
        // giving 8.
        assertEquals("3--5", expression)
        presenter.onCalculateResult()
        assertEquals("8", result)
        presenter.onExpressionSignChange()
        // Two toggles on the result 8 cancel each other out.
        presenter.onExpressionSignChange()
        assertEquals("8", expression)
    }

    @Test
    fun invalidExpressionsAreReportedAndKept() {
        for (keys in listOf("5/0", "5+", "1.2.3", "")) {
            // Division by zero, a trailing operator, a number with two points and an empty
            // expression each give an empty result and keep the keys as typed, so the four passes
            // leave invalid at 4.
            assertEquals("", calc(keys))
            assertEquals(keys, expression)
        }
        assertEquals(4, invalid)
    }
}
