/*
 * Runs the service end to end. start sets system properties before application.start, so
 * Config.createRunTimeConfig sees them, and stop closes the context after all tests. All tests
 * share one HttpClient and the free port chosen in start. The helpers build requests against base,
 * post form logins to j_security_check and pull the session cookie out of Set-Cookie.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Starts the service once, as the program does, and calls each job over HTTP.
class ApplicationImplTest {

    /**
     * The field is static and final so every test talks to the one instance started in start.
     */
    static final ApplicationImpl application = new ApplicationImpl();
    static final HttpClient client = HttpClient.newHttpClient();
    static String base;

    @BeforeAll
    static void start() throws Exception {
        // This is set before start so that java.util.logging picks the JBoss log manager when it
        // first initialises; setting it later would not change the manager.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        // Port 0 asks the system for a free port. The socket is closed before start so the service
        // can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("quarkus.http.port", String.valueOf(socket.getLocalPort()));
            base = "http://localhost:" + socket.getLocalPort();
        }
        // alice gets only the role user, not admin, which the 403 check on /admin relies on.
        System.setProperty("quarkus.security.users.embedded.users.alice", "secret");
        System.setProperty("quarkus.security.users.embedded.roles.alice", "user");
        System.setProperty("quarkus.http.auth.permission.p.paths", "/index.html");
        System.setProperty("quarkus.http.auth.permission.p.policy", "authenticated");
        System.setProperty("quarkus.http.auth.policy.admins.roles-allowed", "admin");
        System.setProperty("quarkus.http.auth.permission.a.paths", "/admin/*");
        System.setProperty("quarkus.http.auth.permission.a.policy", "admins");
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.http.cors.origins", "http://a.example");
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpRequest.Builder get(String path) {
        return HttpRequest.newBuilder(URI.create(base + path));
    }

    static HttpResponse<String> login(String user, String password) throws Exception {
        return send(get("/j_security_check").header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("j_username=" + user + "&j_password=" + password)));
    }

    static String cookie(HttpResponse<String> response) {
        // Only the name=value part before the first semicolon is kept; with no Set-Cookie header
        // the result is an empty string, because splitting "" yields [""].
        return response.headers().firstValue("set-cookie").orElse("").split(";")[0];
    }

    @Test
    void servletContainerServesPagesAndAnswers404() throws Exception {
        HttpResponse<String> page = send(get("/login.html"));
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("j_security_check"));
        assertEquals(404, send(get("/no-such-page")).statusCode());
    }

    @Test
    void healthListsTheShutdownCheck() throws Exception {
        HttpResponse<String> ready = send(get("/health/ready"));
        assertEquals(200, ready.statusCode());
        assertTrue(ready.headers().firstValue("content-type").get().startsWith("application/json"));
        assertTrue(ready.body().contains("\"Graceful Shutdown\""));
        assertTrue(send(get("/health/group/none")).body().contains("\"UP\""));
        assertEquals(200, send(get("/health").header("Cookie", cookie(login("alice", "secret")))).statusCode());
    }

    @Test
    void metricsCountRequestsAndRefuseOtherFormats() throws Exception {
        // This call makes sure a counted GET on /health with status 200 exists before the metrics
        // are read.
        send(get("/health"));
        HttpResponse<String> text = send(get("/metrics").header("Accept", "text/plain"));
        assertTrue(text.body().contains("http_server_requests_seconds_count{method=\"GET\",outcome=\"SUCCESS\",status=\"200\",uri=\"/health\""));
        assertTrue(text.body().contains("jvm_"));
        // A path below /metrics sent with no Accept header is answered in the OpenMetrics format.
        assertTrue(send(get("/metrics/x")).headers().firstValue("content-type").get().startsWith("application/openmetrics-text"));
        assertEquals(406, send(get("/metrics").header("Accept", "application/json")).statusCode());
    }

    @Test
    void formLoginSetsTheCookieOnlyForGoodCredentials() throws Exception {
        HttpResponse<String> good = login("alice", "secret");
        assertEquals(302, good.statusCode());
        assertTrue(good.headers().firstValue("location").get().endsWith("/index.html"));
        assertEquals(200, send(get("/index.html").header("Cookie", cookie(good))).statusCode());
        // Empty credentials are checked along with a wrong password: neither may yield a session
        // cookie.
        for (HttpResponse<String> bad : new HttpResponse[] { login("alice", "wrong"), login("", "") }) {
            assertTrue(bad.headers().firstValue("location").get().endsWith("/error.html"));
            assertTrue(bad.headers().firstValue("set-cookie").isEmpty());
        }
    }

    @Test
    void permissionsRedirectAnonymousAndRefuseMissingRole() throws Exception {
        HttpResponse<String> anonymous = send(get("/index.html"));
        assertEquals(302, anonymous.statusCode());
        assertTrue(anonymous.headers().firstValue("location").get().endsWith("/login.html"));
        // alice is authenticated but lacks admin, so the admins policy answers 403 instead of
        // redirecting her to the login page.
        assertEquals(403, send(get("/admin/x").header("Cookie", cookie(login("alice", "secret")))).statusCode());
    }

    @Test
    void corsAllowsOnlyConfiguredOrigins() throws Exception {
        HttpResponse<String> allowed = send(get("/health").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://a.example").header("Access-Control-Request-Method", "GET"));
        assertEquals("http://a.example", allowed.headers().firstValue("access-control-allow-origin").orElse(null));
        assertEquals(403, send(get("/health").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://b.example").header("Access-Control-Request-Method", "GET")).statusCode());
    }
}
