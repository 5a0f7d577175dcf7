// Stand-in for the IM service's server (the chat cloud behind com.tencent.imsdk): in-memory
// accounts and profiles, online sessions, one-to-one conversations with unread counts, text and
// custom messages, friends, friend requests and blacklists. The SDK stand-in
// (com.tencent.imsdk.v2.V2TIMManager) logs in here and gets each user's events pushed back; the
// backend replacement and tests use the admin side (accounts, friend requests it accepts,
// blacklists, server-sent custom messages, kick-offs), as a real server's REST side would.
package stub.im;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class ImServer {
    public static final int ERR_IN_BLACKLIST = 20007;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_SIG = 70001;
    public static final int ERR_NO_USER = 70107;

    /** What the server pushes to a logged-in user's SDK. */
    public interface Client {
        void onNewMessage(V2TIMMessage message);

        void onConversationChanged(List<V2TIMConversation> conversations);

        void onFriendApplicationListAdded(List<V2TIMFriendApplication> applications);

        void onFriendApplicationListDeleted(List<String> userIDs);

        void onFriendApplicationListRead();

        void onFriendListAdded(List<V2TIMFriendInfo> friends);

        void onFriendListDeleted(List<String> userIDs);

        void onKickedOffline(String userID);
    }

    public static class ImException extends RuntimeException {
        public final int code;

        public ImException(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static class Conversation {
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
    }

    private static class Application {
        final String other;
        final int type;
        final long addTime = System.currentTimeMillis() / 1000;
        final String wording;
        boolean read;

        Application(String other, int type, String wording) {
            this.other = other;
            this.type = type;
            this.wording = wording;
        }
    }

    private static class Account {
        String nickName = "";
        String faceUrl = "";
        /** by the other side's id, the most recently active last */
        final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
        final List<Application> applications = new ArrayList<>();
        final Set<String> friends = new LinkedHashSet<>();
        final Set<String> blackList = new LinkedHashSet<>();
    }

    private static final ImServer instance = new ImServer();

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Client> online = new HashMap<>();

    public static ImServer get() {
        return instance;
    }

    // ---- admin side: backend replacement and tests ----

    /** Creates the account or updates its profile. */
    public synchronized void importAccount(String userID, String nickName, String faceUrl) {
        Account account = account(userID);
        account.nickName = nickName == null ? "" : nickName;
        account.faceUrl = faceUrl == null ? "" : faceUrl;
    }

    /** from asks to to be friends: a sent-out request on from's side, an unread incoming one on to's. */
    public synchronized void addFriendApplication(String from, String to, String wording) {
        Account a = account(from);
        Account b = account(to);
        if (a.friends.contains(to)) {
            return;
        }
        removeApplication(a, to, V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT);
        removeApplication(b, from, V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN);
        Application sent = new Application(to, V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT, wording);
        sent.read = true;
        Application received = new Application(from, V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN, wording);
        a.applications.add(sent);
        b.applications.add(received);
        List<V2TIMFriendApplication> mine = Collections.singletonList(toSdk(sent));
        List<V2TIMFriendApplication> theirs = Collections.singletonList(toSdk(received));
        push(from, c -> c.onFriendApplicationListAdded(mine));
        push(to, c -> c.onFriendApplicationListAdded(theirs));
    }

    /** userID accepts from's request (or the two are made friends): both requests go, both are friends. */
    public synchronized void acceptFriendApplication(String userID, String from) {
        Account a = account(userID);
        Account b = account(from);
        removeApplication(a, from, 0);
        removeApplication(b, userID, 0);
        a.friends.add(from);
        b.friends.add(userID);
        List<V2TIMFriendInfo> newFriendOfA = Collections.singletonList(new V2TIMFriendInfo(profile(from)));
        List<V2TIMFriendInfo> newFriendOfB = Collections.singletonList(new V2TIMFriendInfo(profile(userID)));
        push(userID, c -> c.onFriendApplicationListDeleted(Collections.singletonList(from)));
        push(from, c -> c.onFriendApplicationListDeleted(Collections.singletonList(userID)));
        push(userID, c -> c.onFriendListAdded(newFriendOfA));
        push(from, c -> c.onFriendListAdded(newFriendOfB));
    }

    public synchronized void deleteFriend(String userID, String friendID) {
        account(userID).friends.remove(friendID);
        account(friendID).friends.remove(userID);
        push(userID, c -> c.onFriendListDeleted(Collections.singletonList(friendID)));
        push(friendID, c -> c.onFriendListDeleted(Collections.singletonList(userID)));
    }

    public synchronized void addToBlackList(String userID, String otherID) {
        account(userID).blackList.add(otherID);
    }

    public synchronized void deleteFromBlackList(String userID, String otherID) {
        account(userID).blackList.remove(otherID);
    }

    /** A custom message the server sends in from's name (gifts, call records). */
    public synchronized V2TIMMessage sendCustomMessage(String from, String to, byte[] data) {
        return send(from, to, null, new V2TIMCustomElem(data));
    }

    /** Ends the user's session; its SDK hears it was kicked off. */
    public synchronized void kickOffline(String userID) {
        Client client = online.remove(userID);
        if (client != null) {
            client.onKickedOffline(userID);
        }
    }

    /** Drops every account and session. */
    public synchronized void reset() {
        accounts.clear();
        online.clear();
    }

    // ---- SDK side ----

    public synchronized void login(String userID, String userSig, Client client) {
        if (!ImSigs.verify(userID, userSig)) {
            throw new ImException(ERR_SIG, "userSig is invalid");
        }
        account(userID);
        online.put(userID, client);
    }

    public synchronized void logout(String userID) {
        online.remove(userID);
    }

    public synchronized List<V2TIMUserFullInfo> getUsersInfo(List<String> userIDs) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDs) {
            list.add(profile(id));
        }
        return list;
    }

    public synchronized V2TIMMessage send(String from, String to, V2TIMTextElem text, V2TIMCustomElem custom) {
        Account sender = account(from);
        Account receiver = account(to);
        if (receiver.blackList.contains(from)) {
            throw new ImException(ERR_IN_BLACKLIST, "the receiver has blacklisted the sender");
        }
        V2TIMMessage sent = new V2TIMMessage(from, to, true, text, custom);
        V2TIMMessage received = new V2TIMMessage(from, from, false, text, custom);
        touch(sender, to).messages.add(sent);
        Conversation theirs = touch(receiver, from);
        theirs.messages.add(received);
        theirs.unread++;
        push(to, c -> c.onNewMessage(received));
        push(to, c -> c.onConversationChanged(Collections.singletonList(conversation(to, from))));
        push(from, c -> c.onConversationChanged(Collections.singletonList(conversation(from, to))));
        return sent;
    }

    /** The user's conversations, the most recently active first. */
    public synchronized List<V2TIMConversation> getConversationList(String userID) {
        List<V2TIMConversation> list = new ArrayList<>();
        for (String other : account(userID).conversations.keySet()) {
            list.add(0, conversation(userID, other));
        }
        return list;
    }

    /** The messages with the other side, the newest first. */
    public synchronized List<V2TIMMessage> getHistory(String userID, String otherID, int count) {
        Conversation conversation = account(userID).conversations.get(otherID);
        List<V2TIMMessage> list = new ArrayList<>();
        if (conversation != null) {
            for (int i = conversation.messages.size() - 1; i >= 0 && list.size() < count; i--) {
                list.add(conversation.messages.get(i));
            }
        }
        return list;
    }

    public synchronized void markRead(String userID, String otherID) {
        Conversation conversation = account(userID).conversations.get(otherID);
        if (conversation != null && conversation.unread != 0) {
            conversation.unread = 0;
            push(userID, c -> c.onConversationChanged(Collections.singletonList(conversation(userID, otherID))));
        }
    }

    public synchronized void clearHistory(String userID, String otherID) {
        Conversation conversation = account(userID).conversations.get(otherID);
        if (conversation != null) {
            conversation.messages.clear();
            conversation.unread = 0;
            push(userID, c -> c.onConversationChanged(Collections.singletonList(conversation(userID, otherID))));
        }
    }

    public synchronized V2TIMFriendApplicationResult getFriendApplicationList(String userID) {
        List<V2TIMFriendApplication> list = new ArrayList<>();
        int unread = 0;
        for (Application application : account(userID).applications) {
            list.add(toSdk(application));
            if (!application.read) {
                unread++;
            }
        }
        return new V2TIMFriendApplicationResult(unread, list);
    }

    public synchronized void setFriendApplicationRead(String userID) {
        for (Application application : account(userID).applications) {
            application.read = true;
        }
        push(userID, Client::onFriendApplicationListRead);
    }

    /** userID turns down other's request: it goes from both sides. */
    public synchronized void refuseFriendApplication(String userID, String otherID) {
        removeApplication(account(userID), otherID, V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN);
        removeApplication(account(otherID), userID, V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT);
        push(userID, c -> c.onFriendApplicationListDeleted(Collections.singletonList(otherID)));
        push(otherID, c -> c.onFriendApplicationListDeleted(Collections.singletonList(userID)));
    }

    /** userID drops a request (of the given type) from its own list only. */
    public synchronized void deleteFriendApplication(String userID, String otherID, int type) {
        removeApplication(account(userID), otherID, type);
        push(userID, c -> c.onFriendApplicationListDeleted(Collections.singletonList(otherID)));
    }

    public synchronized List<V2TIMFriendInfo> getFriendList(String userID) {
        return friendInfos(account(userID).friends);
    }

    public synchronized List<V2TIMFriendInfo> getBlackList(String userID) {
        return friendInfos(account(userID).blackList);
    }

    // ---- inside ----

    /** Every uid is an IM user: an account is made on first use, with an empty profile until imported. */
    private Account account(String userID) {
        if (userID == null || userID.isEmpty()) {
            throw new ImException(ERR_NO_USER, "no such user: " + userID);
        }
        // Unlike the real IM service, which rejects a call that names an account never imported,
        // any non-empty id here quietly gets a blank account, so such calls succeed.
        return accounts.computeIfAbsent(userID, id -> new Account());
    }

    private V2TIMUserFullInfo profile(String userID) {
        Account account = account(userID);
        return new V2TIMUserFullInfo(userID, account.nickName, account.faceUrl);
    }

    private List<V2TIMFriendInfo> friendInfos(Set<String> ids) {
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (String id : ids) {
            list.add(new V2TIMFriendInfo(profile(id)));
        }
        return list;
    }

    /** The conversation with other, moved to the most recently active place. */
    private Conversation touch(Account account, String other) {
        Conversation conversation = account.conversations.remove(other);
        if (conversation == null) {
            conversation = new Conversation();
        }
        account.conversations.put(other, conversation);
        return conversation;
    }

    private V2TIMConversation conversation(String userID, String other) {
        Conversation conversation = account(userID).conversations.get(other);
        V2TIMMessage last = conversation.messages.isEmpty() ? null : conversation.messages.get(conversation.messages.size() - 1);
        return new V2TIMConversation(profile(other), conversation.unread, last);
    }

    private V2TIMFriendApplication toSdk(Application application) {
        return new V2TIMFriendApplication(profile(application.other), application.addTime, application.type, application.wording);
    }

    /** Removes the requests with other of the type (0: of both types). */
    private static void removeApplication(Account account, String other, int type) {
        for (Iterator<Application> it = account.applications.iterator(); it.hasNext(); ) {
            Application application = it.next();
            if (application.other.equals(other) && (type == 0 || application.type == type)) {
                it.remove();
            }
        }
    }

    private void push(String userID, Consumer<Client> event) {
        Client client = online.get(userID);
        if (client != null) {
            event.accept(client);
        }
    }
}
