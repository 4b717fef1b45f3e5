/*
 * Answers OkHttp authentication challenges by asking the JVM-wide java.net.Authenticator for Basic
 * credentials. For each Basic challenge, authenticate asks that authenticator for a user and
 * password, as a proxy request on a 407 and as a server request otherwise. The first credentials
 * it gets are added to a copy of the request, and returning null tells OkHttp to stop retrying.
 */
package network.auth

import java.io.IOException
import java.net.Authenticator
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class DefaultProxyAuthenticator(private val defaultDns: Dns = Dns.SYSTEM) :
    okhttp3.Authenticator {
    /**
     * Finds the address passed to the password prompt: a DIRECT proxy resolves the URL host
     * through the given Dns and takes the first result, while any other proxy uses the address in
     * its socket address.
     */
    @Throws(IOException::class)
    private fun Proxy.lookupProxyAddress(url: HttpUrl, dns: Dns): InetAddress =
        if (type() == Proxy.Type.DIRECT) {
            dns.lookup(url.host).first()
        } else {
            (address() as InetSocketAddress).address
        }


    @Throws(IOException::class)
    open override fun authenticate(route: Route?, response: Response): Request? {
        // Each challenge is tried in turn: with a Digest challenge and then a Basic one, the
        // Digest is skipped and only the Basic one is asked about.
        val challenges = response.challenges()
        val request = response.request
        val url = request.url
        // Only 407 is handled as proxy authentication. Every other code, 401 included, asks for
        // server credentials.
        val isProxy = response.code == 407
        // With no route the proxy is NO_PROXY, which is of type DIRECT, so the address lookup
        // falls back to DNS for the URL host.
        val proxy = route?.proxy ?: Proxy.NO_PROXY
        for (challenge in challenges) {
            if (!"Basic".equals(challenge.scheme, ignoreCase = true)) continue
            // The route's own Dns takes priority. The constructor's Dns, Dns.SYSTEM unless another
            // is passed, is used only when there is no route.
            val dns = route?.address?.dns ?: defaultDns
            val auth: PasswordAuthentication? = if (isProxy) {
                val proxyAddress = proxy.address() as InetSocketAddress
                Authenticator.requestPasswordAuthentication(
                    proxyAddress.hostName,
                    proxy.lookupProxyAddress(url, dns),
                    proxyAddress.port,
                    url.scheme,
                    challenge.realm,
                    challenge.scheme,
                    url.toUrl(),
                    Authenticator.RequestorType.PROXY
                )
            } else {
                Authenticator.requestPasswordAuthentication(
                    url.host,
                    proxy.lookupProxyAddress(url, dns),
                    url.port,
                    url.scheme,
                    challenge.realm,
                    challenge.scheme,
                    url.toUrl(),
                    Authenticator.RequestorType.SERVER
                )
            }
            // A null answer means no credentials for this challenge, so the loop goes on to the
            // next one.
            if (auth != null) {
                val credential =
                    Credentials.basic(
                        auth.userName,
                        String(auth.password),
                        challenge.charset
                    )
                val authHeaderName = if (isProxy) "Proxy-Authorization" else "Authorization"
                // newBuilder keeps the method, body and other headers, and header() replaces any
                // value already set under that name.
                return request.newBuilder()
                    .header(authHeaderName, credential)
                    .build()
            }
        }
        return null
    }
}
