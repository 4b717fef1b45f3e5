/*
 * Resolves a Charset from its name through Charset.forName, which throws for illegal or
 * unsupported names.
 */
package app.text

import java.nio.charset.Charset

object Charsets2 {

    private fun charsetFor(name: String): Charset = Charset.forName(name)

}
