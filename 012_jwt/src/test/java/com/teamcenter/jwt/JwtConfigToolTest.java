/*
 * Runs JwtConfigTool in child JVMs to write signer_config and validator_config folders, then signs
 * tokens with Sign in a signer folder and checks them with Check in a validator folder. The first
 * test reruns the tool after appending an issuer line. It expects the line to be kept, the key
 * files to be present and a token to check as alice, deployer, RS256. The second test builds two
 * independent configurations. It expects the validator of one to accept its own token and reject a
 * token from the other's key, an expired token and a token with edited claims.
 */
package com.teamcenter.jwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.ProcessBuilder.Redirect;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.teamcenter.jwt.tools.JwtConfigTool;

public class JwtConfigToolTest {

    /** Signs a token for args[0] (lifetime args[1] seconds if given) with the configuration of the working folder. */
    public static class Sign {
        public static void main(String[] args) throws Exception {
            JwtUtil signer = JwtUtil.create().loadConfiguration();
            System.out.println(args.length > 1 ? signer.getTokenString(args[0], Long.parseLong(args[1]))
                    : signer.getTokenString(args[0]));
        }
    }

    /** Checks each token with the configuration of the working folder and prints what it finds. */
    public static class Check {
        public static void main(String[] args) throws Exception {
            JwtUtil validator = JwtUtil.create().loadConfiguration();
            for (String compact : args) {
                try {
                    Token token = validator.getToken(compact);
                    System.out.println(token.getSubject() + " " + token.getIssuer() + " " + token.getSigningAlgorithm());
                } catch (ValidationException e) {
                    // The simple class name of the cause is what the second test compares, for
                    // example SignatureException.
                    System.out.println(e.getMessage() + ": " + e.getCause().getClass().getSimpleName());
                }
            }
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the class in a child JVM with dir as working folder; returns what it prints. */
    private static String run(File dir, Class<?> main, String... args) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Five fixed entries precede the arguments: java, the compiler flag, -cp, the class path
        // and the main class.
        String[] command = new String[args.length + 5];
        command[0] = java;
        command[1] = "-XX:TieredStopAtLevel=1"; // short runs start faster
        command[2] = "-cp";
        command[3] = System.getProperty("java.class.path");
        command[4] = main.getName();
        System.arraycopy(args, 0, command, 5, args.length);
        // stderr goes straight to the test's console; only stdout is captured and returned,
        // trimmed of its trailing newline.
        Process process = new ProcessBuilder(command).directory(dir).redirectError(Redirect.INHERIT).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        // A nonzero exit fails the test with the output as its message, so Check must catch
        // validation errors rather than let them end the JVM.
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    @Test
    public void writesConfigurationsThatSignAndCheckTokens() throws Exception {
        File dir = tmp.getRoot();
        run(dir, JwtConfigTool.class, "secret123");
        File signerProperties = new File(dir, "signer_config/tc_micro_security.properties");
        // Appends an issuer before the second run, which is expected to keep the line while it
        // writes the files again.
        Files.write(signerProperties.toPath(), "tc.micro.signer.issuer=deployer\n".getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.APPEND);
        run(dir, JwtConfigTool.class, "secret123");

        for (String name : new String[] { "signer_config/signer_keystore.p12", "signer_config/signer_keystore.pem",
                "validator_config/validator_keystore.p12", "validator_config/validator_keystore.pem",
                "validator_config/tc_micro_security.properties" }) {
            assertTrue(name, new File(dir, name).isFile());
        }
        String signer = new String(Files.readAllBytes(signerProperties.toPath()), StandardCharsets.UTF_8);
        assertTrue(signer, signer.contains("tc.micro.signer.issuer=deployer"));
        // In the expected line, the colon before the encoded password is escaped with a backslash,
        // as in a properties file.
        assertTrue(signer, signer.contains("tc.micro.keystore.password=OB2\\:c2VjcmV0MTIz"));

        String token = run(new File(dir, "signer_config"), Sign.class, "alice");
        // The issuer deployer comes from the appended property.
        assertEquals("alice deployer RS256", run(new File(dir, "validator_config"), Check.class, token));
    }

    @Test
    public void rejectsTokensOfAnotherKeyExpiredOrTampered() throws Exception {
        File a = tmp.newFolder("a");
        File b = tmp.newFolder("b");
        run(a, JwtConfigTool.class, "secret123");
        run(b, JwtConfigTool.class, "secret123");
        String good = run(new File(a, "signer_config"), Sign.class, "alice");
        // A lifetime of -60 seconds gives a token whose expiry already lies in the past.
        String expired = run(new File(a, "signer_config"), Sign.class, "alice", "-60");
        String otherKey = run(new File(b, "signer_config"), Sign.class, "alice");
        // Splits the token into header, claims and signature and swaps alice for admin in the
        // decoded claims. It then re-encodes the claims as base64url without padding and keeps the
        // old signature, which no longer matches.
        String[] parts = good.split("\\.");
        String claims = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        String tampered = parts[0] + "."
                + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.replace("alice", "admin").getBytes(StandardCharsets.UTF_8))
                + "." + parts[2];

        String out = run(new File(a, "validator_config"), Check.class, good, otherKey, expired, tampered);
        // The issuer is null because configuration a never got an issuer line. The token from the
        // other key and the one with edited claims both fail the signature check.
        assertEquals(String.join("\n",
                "alice null RS256",
                "Error validating JWT: SignatureException",
                "Error validating JWT: ExpiredJwtException",
                "Error validating JWT: SignatureException"), out);
    }
}
