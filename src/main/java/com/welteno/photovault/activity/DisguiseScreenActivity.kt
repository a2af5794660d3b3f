/*
 * Lets the user choose which disguise screen, calculator, joke of the day or currency converter,
 * stands in front of the vault, keeping the choice under the session manager's "locktype" key.
 * Each disguise has a row that opens its screen and an icon that turns the disguise off when it is
 * the saved lock type. checkActivated reads the saved value and sets each disguise's tick icon and
 * marker view, running on creation and on every resume. onPause records this activity as the
 * current one on the app object.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityDisguiseScreenBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common

class DisguiseScreenActivity : BaseActivity() {
    lateinit var binding: ActivityDisguiseScreenBinding
    val dataset :String? = null

    private fun initClick(){
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.llCalculator.setOnClickListener {
            val intent = Intent(this, CalculatorActivity::class.java)
            // The calculator and currency launches pass ComeFrom=true; the joke screen is started
            // with no extra.
            intent.putExtra("ComeFrom",true)
            startActivity(intent)
        }

        binding.lljoke.setOnClickListener {
            startActivity(Intent(this,JokeOfTheDayActivity::class.java))
        }

        binding.llcurrency.setOnClickListener {
            val intent = Intent(this, CurrencyConverterActivity::class.java)
            intent.putExtra("ComeFrom",true)
            startActivity(intent)
        }

        // Tapping the active disguise switches the lock back to pin; otherwise the disguise screen is opened
        binding.currency.setOnClickListener {
                // If sessionmanager is null the comparison is false, so the tap opens the screen
                // rather than clearing the lock.
                if (sessionmanager?.getString("locktype") == "currency_converter") {
                    // Only this disguise's marker and icon are reset, because the single locktype
                    // string can match at most one disguise.
                    sessionmanager?.saveString("locktype", "pin")
                    Common.gone(binding.currency1)
                    binding.currency.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round))
                }else{
                    val intent = Intent(this, CurrencyConverterActivity::class.java)
                    intent.putExtra("ComeFrom",true)
                    startActivity(intent)
                }
        }

        binding.joke.setOnClickListener {
            if (sessionmanager?.getString("locktype") == "joke_of_the_day") {
                sessionmanager?.saveString("locktype", "pin")
                Common.gone(binding.joke1)
                binding.joke.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round))
            }else{
                startActivity(Intent(this,JokeOfTheDayActivity::class.java))
            }
        }
        binding.calculator.setOnClickListener {
            if (sessionmanager?.getString("locktype") == "calculator") {
                sessionmanager?.saveString("locktype", "pin")
                Common.gone(binding.calculator1)
                binding.calculator.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round))
            }else{
                val intent = Intent(this, CalculatorActivity::class.java)
                intent.putExtra("ComeFrom",true)
                startActivity(intent)
            }
        }
    }

    // Marks the disguise that matches the saved lock type as active
    fun checkActivated(){
            // Each of the three checks sets both branches, so at most one marker is visible
            // afterwards; for example, locktype "pin" leaves all three icons at ic_round.
            if (sessionmanager?.getString("locktype") == "calculator") {
                Common.visible(binding.calculator1)
                binding.calculator.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_right_icon))
            }else{
                Common.gone(binding.calculator1)
                binding.calculator.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round))

            }
            if (sessionmanager?.getString("locktype") == "joke_of_the_day") {
                Common.visible(binding.joke1)
                binding.joke.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_right_icon))
            }else{
                Common.gone(binding.joke1)
                binding.joke.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round))

            }
            if (sessionmanager?.getString("locktype") == "currency_converter") {
                Common.visible(binding.currency1)
                binding.currency.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_right_icon))
            }else{
                Common.gone(binding.currency1)
                binding.currency.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round))

            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisguiseScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initClick()
        // Runs after inflation because it writes to binding views.
        checkActivated()
    }


    override fun onPause() {
        super.onPause()
        mMyApp?.setCurrentActivity(this@DisguiseScreenActivity)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the lock type because it may have changed while another screen was in front.
        checkActivated()
    }

}
