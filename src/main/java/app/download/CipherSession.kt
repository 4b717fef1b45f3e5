package app.download

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The decrypting cipher of one download together with the key and IV it was made from.
 */
class CipherSession(
    val cipher: Cipher?,
    val key: SecretKeySpec,
    val iv: IvParameterSpec
)
