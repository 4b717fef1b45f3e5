// Stand-in for the SSO sign-in library (a browser OpenID Connect sign-in service, not served here):
// the plain form that takes the place of the browser sign-in page. It returns what was typed to
// the activity that asked; SsoAuthorizationManager.processDataIntent does the sign-in.
package sso.identity

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class SsoSignInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = EditText(this).apply {
            hint = "E-mail"
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val password = EditText(this).apply {
            hint = "Password"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val signIn = Button(this).apply {
            text = "Sign in"
            setOnClickListener {
                setResult(RESULT_OK, intent
                    .putExtra(EXTRA_EMAIL, email.text.toString())
                    .putExtra(EXTRA_PASSWORD, password.text.toString()))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(password)
            addView(signIn)
        })
    }

    companion object {
        const val EXTRA_PROVIDER = "sso.identity.PROVIDER"
        const val EXTRA_EMAIL = "sso.identity.EMAIL"
        const val EXTRA_PASSWORD = "sso.identity.PASSWORD"
    }
}
