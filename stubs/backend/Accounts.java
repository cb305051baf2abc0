package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: accounts. Check account, SMS code issued and checked,
 * register (farm or buyer by companyType), login by password or code (RSA fields decrypted),
 * reset password, change phone, log out, cancel account, bind the push id.
 */
final class Accounts {

    static final String NOT_REGISTERED = "The account is not registered";
    static final String WRONG_PASSWORD = "Incorrect account or password";
    static final String WRONG_CODE = "Incorrect verification code";
    static final String ALREADY_REGISTERED = "The phone number is already registered";
    static final String CANCELLED = "This account has been cancelled";

    private Accounts() {
    }

    static void register() {
        Backend.handle("GET", "login/check", Accounts::checkAccount);
        Backend.handle("GET", "code/getCode", Accounts::getCode);
        Backend.handle("POST", "checkCode", req -> {
            Map<String, Object> user = req.requireUser();
            return check(Backend.store().useCaptcha((String) user.get("mobile"), req.param("code")), WRONG_CODE);
        });
        Backend.handle("POST", "register", Accounts::registerAccount);
        Backend.handle("POST", "loginNew", Accounts::login);
        Backend.handle("POST", "login/resetPassword", Accounts::resetPassword);
        Backend.handle("POST", "my/resetPassword", Accounts::changePhone);
        Backend.handle("GET", "logout", req -> {
            Map<String, Object> user = req.user();
            if (user != null) {
                user.put("token", null);
            }
            return null;
        });
        Backend.handle("POST", "unsubscribe", req -> {
            Map<String, Object> user = req.requireUser();
            String mobile = Rsa.plain(req.param("mobile"));
            Map<String, Object> account = mobile == null || mobile.isEmpty() ? user : Backend.store().account(mobile);
            if (account == null) {
                return Reply.fail(500, NOT_REGISTERED);
            }
            account.put("logout", true);
            account.put("token", null);
            return null;
        });
        Backend.handle("GET", "regIdBind", req -> {
            req.requireUser().put("pushId", req.param("regId"));
            return null;
        });
    }

    private static Object checkAccount(Req req) {
        Map<String, Object> account = Backend.store().account(Rsa.plain(req.param("mobile")));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("haveUser", account != null);
        result.put("isToRegister", account == null);
        result.put("isLogout", account != null && Boolean.TRUE.equals(account.get("logout")));
        result.put("havePassword", account != null && account.get("password") != null);
        result.put("isAuditIng", 1);
        result.put("msg", account != null && Boolean.TRUE.equals(account.get("logout")) ? CANCELLED : null);
        return result;
    }

    /** Issues a code; "register" and "resetMobile" need a free number, the others an account. */
    private static Object getCode(Req req) {
        String mobile = Rsa.plain(req.param("mobile"));
        if (mobile == null || mobile.isEmpty()) {
            return Reply.fail(500, NOT_REGISTERED);
        }
        String operation = req.param("operation");
        boolean active = active(Backend.store().account(mobile));
        if ("register".equals(operation) || "resetMobile".equals(operation)) {
            if (active) {
                return Reply.fail(500, ALREADY_REGISTERED);
            }
        } else if (!active) {
            return Reply.fail(500, NOT_REGISTERED);
        }
        Backend.store().issueCaptcha(mobile);
        return null;
    }

    private static Object registerAccount(Req req) {
        Map<String, Object> fields = req.fields();
        String mobile = Rsa.plain((String) fields.get("mobile"));
        Store store = Backend.store();
        Map<String, Object> old = store.account(mobile);
        if (active(old)) {
            return Reply.fail(500, ALREADY_REGISTERED);
        }
        if (!store.useCaptcha(mobile, (String) fields.get("mobileCode"))) {
            return Reply.fail(500, WRONG_CODE);
        }
        if (old != null) {
            List<String> ids = new ArrayList<>();
            ids.add((String) old.get("id"));
            store.delete(Store.ACCOUNTS, ids);
        }
        Map<String, Object> account = store.addAccount(mobile, null, (String) fields.get("companyType"));
        fields.remove("mobile");
        fields.remove("mobileCode");
        account.putAll(fields);
        if (fields.get("person") != null) {
            account.put("name", fields.get("person"));
        }
        return userData(account);
    }

    private static Object login(Req req) {
        Store store = Backend.store();
        String mobile = Rsa.plain(req.param("mobile"));
        Map<String, Object> account = store.account(mobile);
        if (!active(account)) {
            return Reply.fail(500, NOT_REGISTERED);
        }
        String code = req.param("code");
        String password = Rsa.plain(req.param("password"));
        if (code != null && !code.isEmpty()) {
            if (!store.useCaptcha(mobile, code)) {
                return Reply.fail(500, WRONG_CODE);
            }
            if (password != null && !password.isEmpty()) {
                account.put("password", password);
            }
        } else if (password == null || !password.equals(account.get("password"))) {
            return Reply.fail(500, WRONG_PASSWORD);
        }
        store.newToken(account);
        return userData(account);
    }

    private static Object resetPassword(Req req) {
        Store store = Backend.store();
        String mobile = Rsa.plain(req.param("mobile"));
        Map<String, Object> account = store.account(mobile);
        if (!active(account)) {
            return Reply.fail(500, NOT_REGISTERED);
        }
        if (!store.useCaptcha(mobile, req.param("code"))) {
            return Reply.fail(500, WRONG_CODE);
        }
        account.put("password", Rsa.plain(req.param("password")));
        return null;
    }

    private static Object changePhone(Req req) {
        Store store = Backend.store();
        Map<String, Object> account = store.account(Rsa.plain(req.param("mobile")));
        if (!active(account)) {
            return Reply.fail(500, NOT_REGISTERED);
        }
        if (!String.valueOf(account.get("password")).equals(Rsa.plain(req.param("password")))) {
            return Reply.fail(500, WRONG_PASSWORD);
        }
        String newMobile = Rsa.plain(req.param("newMobile"));
        if (active(store.account(newMobile))) {
            return Reply.fail(500, ALREADY_REGISTERED);
        }
        if (!store.useCaptcha(newMobile, req.param("code"))) {
            return Reply.fail(500, WRONG_CODE);
        }
        account.put("mobile", newMobile);
        return userData(account);
    }

    /** The login answer (UserDataBean): id, name, mobile, token, level, menus of the role. */
    static Map<String, Object> userData(Map<String, Object> account) {
        String companyType = String.valueOf(account.get("companyType"));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.get("id"));
        user.put("name", account.get("name"));
        user.put("mobile", account.get("mobile"));
        user.put("token", account.get("token"));
        user.put("level", "4".equals(companyType) ? 10 : 1);
        user.put("destinationTypeId", 1);
        user.put("companyType", companyType);
        user.put("sysMenuList", Seed.menus(companyType));
        return user;
    }

    private static Object check(boolean ok, String failure) {
        return ok ? null : Reply.fail(500, failure);
    }

    private static boolean active(Map<String, Object> account) {
        return account != null && !Boolean.TRUE.equals(account.get("logout"));
    }
}
