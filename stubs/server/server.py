#!/usr/bin/env python3
"""Stand-in for the app's own server (the HTTP API of api/*.java), run on 127.0.0.1.

A small working replacement: it keeps its state in memory (accounts and tokens, follows, blacklist,
reports, balances and VIP, orders, call sessions and their charges, gifts, tasks, device tokens) and
computes every answer from that state and the request. Anchors, products, pay channels, countries,
gifts, banners and configs come from seed.json beside it. Web-pay orders stay unpaid: no payment
page here takes money. The other party (an anchor) acts through plain HTTP (see PEER below), and
each user has an event queue that the app can poll (GET /events). It is also the cloud of the IM
and call-signalling stand-ins in stubs/java (routes /im/* and /rtm/*, each polling its own events).

Usage: python3 server.py [PORT]   (or PORT in the env var API_PORT; default 8765, as in
src/main/res/values/api.xml). Standard library only. Media (/media/*) are placeholders: pictures are
one plain colour for each kind, videos a silent clip, voices a silent WAVE clip.
"""
import base64
import hashlib
import json
import math
import os
import struct
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
SEED = json.load(open(os.path.join(HERE, 'seed.json'), encoding='utf-8'))
LOCK = threading.RLock()


class ApiError(Exception):
    def __init__(self, status, msg):
        super().__init__(msg)
        self.status, self.msg = status, msg


# what a banned user is told (code 102); the app shows it as given
BANNED = 'Your account %s has been banned for breaking the community rules.'


class State:
    def __init__(self, seed):
        self.seed = seed
        self.anchors = {a['uid']: dict(a, likes=0) for a in seed['anchors']}
        self.users = {}          # uid -> account dict
        self.tokens = {}         # token -> uid
        self.visitors = {}       # udid -> uid
        self.socials = {}        # (platform, social uid) -> uid
        self.next_uid = 100001
        self.orders = {}         # trade_sn -> order
        self.calls = {}          # channel -> call session
        self.events = {}         # uid (user or anchor) -> [event]
        self.reports = []
        self.im = []             # IM messages, oldest first (see the IM section)
        self.im_pins = {}        # uid -> [peer uid] of pinned conversations
        self.im_profiles = {}    # uid -> IM profile set by the chat SDK (nick, face, signature)
        self.im_files = {}       # file id -> bytes uploaded with image and voice messages

    # ---------- accounts ----------
    def new_account(self, name, country_code='US'):
        uid = str(self.next_uid)
        self.next_uid += 1
        start = self.seed['new_account']
        country = next((c for c in self.seed['countries'] if c['code'] == country_code), self.seed['countries'][0])
        self.users[uid] = {
            'uid': uid, 'username': name or 'User%s' % uid, 'avatar': '', 'country': country['en'],
            'country_code': country['code'], 'role': 'user', 'state': 1, 'gender': 0, 'intro': '',
            'birthday': None, 'password': hashlib.sha1(uuid.uuid4().bytes).hexdigest()[:8],
            'coins': start['coins'], 'total_coins': start['coins'], 'vip_until': 0, 'paid': False,
            'free_msgs': start['free_msgs'], 'free_oncam': start['free_oncam'], 'dnd': False,
            'follows': [], 'blacklist': [], 'tasks_done': [], 'device_tokens': [], 'records': [],
            'referrer': None, 'banned': False, 'socials': [], 'likes': [],
        }
        return self.users[uid]

    def issue_token(self, user):
        token = uuid.uuid4().hex
        self.tokens[token] = user['uid']
        return token

    def login_user(self, user, platform):
        if user['banned']:
            raise ApiError(102, BANNED % user['uid'])
        return dict(self.profile(user), platform=platform, token=self.issue_token(user),
                    password=user['password'], rtmToken=self.sig(user['uid'], 'rtm'), timSig=self.sig(user['uid'], 'tim'))

    def sig(self, uid, kind):
        return hashlib.sha256(('%s:%s' % (kind, uid)).encode()).hexdigest()[:32]

    def is_vip(self, user):
        return user['vip_until'] > time.time()

    def profile(self, user):
        return {k: user[k] for k in ('uid', 'username', 'avatar', 'country', 'country_code', 'role', 'state',
                                     'gender', 'intro', 'birthday')}

    def account(self, user):
        return {
            'remain_coins': user['coins'], 'total_coins': user['total_coins'], 'total_inactive_coins': 0,
            'is_vip': self.is_vip(user), 'vip_expired': int(user['vip_until']) if user['vip_until'] else 0,
            'is_paid': user['paid'], 'grade': min(5, user['total_coins'] // 1000),
            'free_msgs_balance': user['free_msgs'], 'remain_lucky_spins': 0, 'isdnd': user['dnd'],
            # Balance (the same /my/balance body read as faceu.Balance)
            'free_show_balance': 0, 'free_oncam_balance': user['free_oncam'], 'free_astro_balance': 0,
        }

    def record(self, user, kind, coins, to_uid='', from_uid='', msg=''):
        user['records'].append({'t': kind, 'coins': coins, 'to_uid': to_uid, 'from_uid': from_uid,
                                'time': int(time.time()), 'msg': msg})

    # ---------- anchors ----------
    def anchor_info(self, a, user=None, detail=False):
        busy = any(c['anchor'] == a['uid'] and c['state'] in ('ringing', 'connected') for c in self.calls.values())
        info = {'uid': a['uid'], 'username': a['username'], 'avatar': self.media_url(a['uid'], 'avatar', 0),
                'country': a['country'], 'country_code': a['country_code'], 'role': 'anchor',
                'state': 2 if busy and a['state'] == 1 else a['state'], 'gender': a['gender'], 'intro': a['intro'],
                'birthday': a['birthday'], 'cover': self.media_url(a['uid'], 'photo', 0),
                'isfollow': bool(user and a['uid'] in user['follows']),
                'oncam_video': self.media_url(a['uid'], 'video', 0)}
        if detail:
            info['tags'] = json.dumps(a['tags'])
            info['languages'] = ','.join(a['languages'])
        return info

    def media_url(self, uid, kind, i):
        return '%s/media/%s/%s/%d' % (BASE_URL, uid, kind, i)

    def visible_anchors(self, user):
        blocked = set(user['blacklist']) if user else set()
        return [a for a in self.anchors.values() if a['uid'] not in blocked]

    def anchor(self, uid):
        a = self.anchors.get(uid)
        if a is None:
            raise ApiError(100, 'no such user: %s' % uid)
        return a

    def push(self, to_uid, event):
        self.events.setdefault(to_uid, []).append(dict(event, time=int(time.time() * 1000)))


def page(items, q, default_size=20):
    p = max(1, int(q.get('p', 1) or 1))
    size = max(1, int(q.get('pagesize', default_size) or default_size))
    total = len(items)
    return {'items': items[(p - 1) * size:p * size], 'nowpage': p, 'pagesize': size,
            'totalpage': (total + size - 1) // size, 'totalsize': total}


def distance_km(lat1, lon1, lat2, lon2):
    r = math.radians
    a = math.sin(r(lat2 - lat1) / 2) ** 2 + math.cos(r(lat1)) * math.cos(r(lat2)) * math.sin(r(lon2 - lon1) / 2) ** 2
    return 6371 * 2 * math.asin(math.sqrt(a))


ROUTES = []


def route(method, pattern, auth=True):
    def wrap(fn):
        ROUTES.append((method, pattern.strip('/').split('/'), auth, fn))
        return fn
    return wrap


def match(parts, pattern):
    if len(parts) != len(pattern):
        return None
    args = []
    for p, want in zip(parts, pattern):
        if want.startswith('{'):
            args.append(p)
        elif p != want:
            return None
    return args


# ==================== account ====================
@route('POST', '/account/authenticate', auth=False)
def authenticate(s, user, q):
    platform = q.get('platform') or 'udid'
    if platform == 'udid':
        udid = q.get('udid')
        if not udid:
            raise ApiError(100, 'udid required')
        uid = s.visitors.get(udid)
        if uid is None or uid not in s.users:
            uid = s.new_account('Guest%d' % s.next_uid)['uid']
            s.visitors[udid] = uid
    else:
        key = (platform, q.get('uid'))
        if not q.get('uid') or not q.get('access_token'):
            raise ApiError(100, 'sign-in token required')
        uid = s.socials.get(key)
        if uid is None or uid not in s.users:
            acc = s.new_account(q.get('diplayname'))
            acc['avatar'] = q.get('photourl') or ''
            uid = acc['uid']
            s.socials[key] = uid
    return s.login_user(s.users[uid], platform)


@route('POST', '/account/login', auth=False)
def login(s, user, q):
    u = s.users.get(q.get('account') or '')
    if u is None or u['password'] != q.get('password'):
        raise ApiError(100, 'wrong ID or password')
    return s.login_user(u, 'pwd')


@route('POST', '/account/bind')
def bind(s, user, q):
    key = (q.get('platform'), q.get('uid'))
    if not key[1] or not q.get('access_token'):
        raise ApiError(100, 'sign-in token required')
    if s.socials.get(key, user['uid']) != user['uid']:
        raise ApiError(100, 'already bound to another account')
    s.socials[key] = user['uid']
    user['socials'].append(key[0])
    return 'bound'


@route('POST', '/account/delete')
def delete_account(s, user, q):
    del s.users[user['uid']]
    for t in [t for t, u in s.tokens.items() if u == user['uid']]:
        del s.tokens[t]
    return 'deleted'


@route('GET', '/my/profile')
def get_profile(s, user, q):
    u = s.users.get(q.get('uid') or '') or user
    # one's own profile carries the password the account screen shows
    return dict(s.profile(u), password=u['password']) if u is user else s.profile(u)


@route('POST', '/my/profile')
def post_profile(s, user, q):
    for key in ('username', 'avatar', 'intro', 'birthday', 'gender', 'country_code'):
        if key in q:
            user[key] = int(q[key]) if key == 'gender' else q[key]
    return 'saved'


@route('GET', '/my/balance')
def balance(s, user, q):
    return s.account(user)


@route('GET', '/my/maininfo')
def main_info(s, user, q):
    return {'accountinfo': s.account(user), 'is_app_removed': False,
            'languageinfo': [{'language': 'en', 'tabs': s.seed['tabs']}],
            'propcategory': gift_categories(s), 'supportconfig': {'uid': s.seed['official_uid']},
            'promptConfig': None, 'thirdpartypayment': s.seed['third_party_payment']}


@route('GET', '/sdk/config', auth=False)
def sdk_config(s, user, q):
    return s.seed['sdk_config']


@route('GET', '/chat/config')
def chat_config(s, user, q):
    return s.seed['chat_config']


@route('POST', '/donotdisturb')
def dnd(s, user, q):
    user['dnd'] = q.get('switch') == '1'
    return '1' if user['dnd'] else '0'


@route('POST', '/device/token')
def device_token(s, user, q):
    if not q.get('token'):
        raise ApiError(100, 'token required')
    if q['token'] not in user['device_tokens']:
        user['device_tokens'].append(q['token'])
    return str(len(user['device_tokens']))


@route('POST', '/firebase/rewarded-referral')
def referral(s, user, q):
    user['referrer'] = q.get('params') or ''
    return user['referrer']


@route('POST', '/task/do')
def do_task(s, user, q):
    task = q.get('taskid')
    if task not in s.seed['tasks']:
        raise ApiError(100, 'no such task')
    if task in user['tasks_done']:
        raise ApiError(100, 'task already done')
    user['tasks_done'].append(task)
    user['coins'] += s.seed['tasks'][task]
    s.record(user, 3, s.seed['tasks'][task], msg='task %s' % task)
    return str(user['coins'])


@route('GET', '/task/watchad')
@route('POST', '/task/watchad')
def watch_ad(s, user, q):
    return s.seed['ad_config']


@route('GET', '/reward')
def reward(s, user, q):
    r = s.seed['rewards'].get(q.get('rewardType', ''))
    if r is None:
        raise ApiError(100, 'no such reward')
    return {'interval': r['interval'], 'countdown': r['countdown'],
            'advertising': {'title': r['title'], 'description': r['description'], 'mute': True,
                            'thumbnail': s.media_url(s.seed['official_uid'], 'photo', 0),
                            'video_url': s.media_url(s.seed['official_uid'], 'video', 0)}}


@route('GET', '/latest', auth=False)
def latest(s, user, q):
    # releases published after the installed one (none in the seed; POST /admin/release adds one)
    info = s.seed['latest'].get(q.get('package', ''))
    if info is None:
        return None
    return dict(info, package=q['package'], internal=q.get('debug') == '1',
                updateUrl='%s/download/%s' % (BASE_URL, q['package']))


@route('GET', '/advertising')
def banners(s, user, q):
    ks = q.get('ks')
    items = [{'ID': b['ID'], 'url': b['url'], 'thumbnail': s.media_url('banner', 'photo', i), 'svga': ''}
             for i, b in enumerate(s.seed['banners']) if not ks or b['ks'] == ks]
    return page(items, q)


# ==================== anchors ====================
@route('GET', '/anchors')
def anchors(s, user, q):
    key = q.get('l')
    items = [s.anchor_info(a, user) for a in s.visible_anchors(user) if not key or key in a['tabs']]
    return page(items, q)


@route('GET', '/search')
def search(s, user, q):
    text = (q.get('q') or '').lower()
    items = [s.anchor_info(a, user) for a in s.visible_anchors(user)
             if text and (text in a['username'].lower() or text in a['uid'])]
    return page(items, q)


@route('GET', '/anchors/nearby')
def nearby(s, user, q):
    me = next(c for c in s.seed['countries'] if c['code'] == user['country_code'])
    near = sorted(s.visible_anchors(user), key=lambda a: distance_km(me['lat'], me['lon'], a['lat'], a['lon']))
    return {'location': me['en'], 'items': [
        {'anchor': s.anchor_info(a, user), 'distance': '%.1f km' % distance_km(me['lat'], me['lon'], a['lat'], a['lon'])}
        for a in near]}


@route('GET', '/anchors/oncam')
def oncam(s, user, q):
    items = [{'uid': a['uid'], 'anchor': s.anchor_info(a, user), 'roomid': 'room_%s' % a['uid'],
              'is_like': a['likes_back'], 'is_vip': s.is_vip(user)}
             for a in s.visible_anchors(user) if a['state'] == 1]
    return page(items, q)


@route('GET', '/anchors/price', auth=False)  # every screen asks, logged in or not
def prices(s, user, q):
    return page([{'uid': a['uid'], 'videoChatPrice': a['price']} for a in s.anchors.values()], {'pagesize': 1000})


@route('GET', '/users/{uid}')
def user_info(s, user, q, uid):
    if uid in s.users:
        return s.profile(s.users[uid])
    return s.anchor_info(s.anchor(uid), user, detail=True)


@route('GET', '/user/{uid}/albums')
def albums(s, user, q, uid):
    a = s.anchor(uid)
    kind = q.get('type', 'photo')
    count = {'photo': a['photos'], 'video': a['videos'], 'sound': 1 if a['sound'] else 0}.get(kind, 0)
    items = [{'ID': '%s-%s-%d' % (uid, kind, i), 'uid': uid, 'type': kind, 'thumbnail': s.media_url(uid, 'photo', i),
              'url': s.media_url(uid, kind, i), 'locked': kind == 'video' and i > 0 and not s.is_vip(user), 'status': 1}
             for i in range(count)]
    return page(items, q)


@route('GET', '/user/{uid}/follow')
def follow_state(s, user, q, uid):
    s.anchor(uid)
    return '1' if uid in user['follows'] else '0'


@route('POST', '/user/{uid}/follow')
def follow(s, user, q, uid):
    s.anchor(uid)
    if uid not in user['follows']:
        user['follows'].append(uid)
    return '1'


@route('POST', '/user/{uid}/unfollow')
def unfollow(s, user, q, uid):
    if uid in user['follows']:
        user['follows'].remove(uid)
    return '0'


@route('GET', '/my/follows')
def follows(s, user, q):
    return page([s.anchor_info(s.anchors[u], user) for u in reversed(user['follows']) if u in s.anchors], q)


@route('POST', '/user/{uid}/blacklist')
def block(s, user, q, uid):
    s.anchor(uid)
    if uid not in user['blacklist']:
        user['blacklist'].append(uid)
    if uid in user['follows']:
        user['follows'].remove(uid)
    return 'blocked'


@route('POST', '/user/{uid}/unblacklist')
def unblock(s, user, q, uid):
    if uid not in user['blacklist']:
        raise ApiError(100, 'not blocked')
    user['blacklist'].remove(uid)
    return 'unblocked'


@route('GET', '/my/blacklists')
def blacklist(s, user, q):
    return page([s.anchor_info(s.anchors[u], user) for u in user['blacklist']], {'pagesize': 1000})


@route('POST', '/user/{uid}/report')
def report(s, user, q, uid):
    s.anchor(uid)
    s.reports.append({'from': user['uid'], 'uid': uid, 'reasonid': int(q.get('reasonid', -1)), 'reason': q.get('reason', '')})
    return str(len(s.reports))


@route('POST', '/user/{uid}/like')
def like(s, user, q, uid):
    a = s.anchor(uid)
    if uid not in user['likes']:
        user['likes'].append(uid)
        a['likes'] += 1
    # state: the anchor's own state now (1 online), so the face ring that follows knows whether she can answer
    return {'likes': a['likes'], 'state': a['state'], 'waitMode': a['state'] != 1}


@route('POST', '/user/{uid}/mutuallike')
def mutual_like(s, user, q, uid):
    a = s.anchor(uid)
    if uid not in user['likes'] or not a['likes_back']:
        raise ApiError(100, 'not a mutual like')
    return uid


@route('POST', '/my/oncams')
def use_oncam(s, user, q):
    if not s.is_vip(user):
        if user['free_oncam'] <= 0:
            raise ApiError(1000, 'no free matches left')
        user['free_oncam'] -= 1
    return s.account(user)


@route('GET', '/chat/video/autocall')
def autocall(s, user, q):
    called = {c['anchor'] for c in s.calls.values() if c['user'] == user['uid']}
    free = [a for a in s.visible_anchors(user) if a['state'] == 1 and a['uid'] not in called] or \
        [a for a in s.visible_anchors(user) if a['state'] == 1]
    if not free:
        raise ApiError(1001, 'no anchor online')
    return s.anchor_info(free[0], user)


# ==================== gifts, messages ====================
def gift(s, gift_id):
    for cat in s.seed['gifts']:
        for g in cat['vpbprops']:
            if g['ID'] == gift_id:
                return g
    raise ApiError(100, 'no such gift')


def gift_categories(s):
    # the seed's gifts, their icon paths made URLs of this server
    return [dict(c, vpbprops=[dict(g, icon='%s/%s' % (BASE_URL, g['icon'])) for g in c['vpbprops']])
            for c in s.seed['gifts']]


@route('POST', '/my/gift/consume')
def consume_gift(s, user, q):
    g = gift(s, q.get('giftid'))
    to = q.get('to_uid', '')
    s.anchor(to)
    if user['coins'] < g['coins']:
        raise ApiError(1000, 'insufficient coins')
    user['coins'] -= g['coins']
    s.record(user, 1, -g['coins'], to_uid=to, from_uid=user['uid'], msg='gift %s' % g['name'])
    c = s.calls.get(q.get('channel') or '')
    if c is not None and c['user'] == user['uid'] and c['anchor'] == to:
        c['gift_coins'] += g['coins']
    s.push(to, {'type': 'gift', 'from': user['uid'], 'giftid': g['ID'], 'channel': q.get('channel', '')})
    return str(user['coins'])


# ==================== robots (mock calls and scripts) ====================
@route('GET', '/robot/medias')
def robot_medias(s, user, q):
    return [{'uid': a['uid'], 'url': s.media_url(a['uid'], 'video', 0), 'mute': False, 'priority': i}
            for i, a in enumerate(s.visible_anchors(user)) if a['state'] == 1]


@route('GET', '/robot/aiam/speechs')
def robot_speechs(s, user, q):
    uid = q.get('uid', '')
    name = s.anchors[uid]['username'] if uid in s.anchors else ''
    return page([{'ID': '%s-%d' % (uid, i), 'text': [t.replace('!', ', %s here!' % name, 1) if name else t for t in lines]}
                 for i, lines in enumerate(s.seed['speeches'])], q)


@route('POST', '/robot/vv/accept')
@route('POST', '/robot/vv/hangup')
def robot_call(s, user, q):
    s.anchor(q.get('robotid', ''))
    return q['robotid']


# ==================== video calls ====================
def ring_user(s, a, user, raise_type):
    channel = 'ch_%s' % uuid.uuid4().hex[:12]
    s.calls[channel] = {'channel': channel, 'user': user['uid'], 'anchor': a['uid'], 'price': a['price'],
                        'state': 'ringing', 'from_anchor': True, 'raise_type': raise_type, 'created': time.time(),
                        'start': None, 'minutes': 0, 'gift_coins': 0, 'ended_by': None}
    content = json.dumps({'calleeToken': s.sig(channel, 'rtc'), 'callType': raise_type, 'channelId': channel})
    s.push(user['uid'], {'type': 'ring', 'from': a['uid'], 'channel': channel, 'raise_type': raise_type, 'content': content})
    return channel


def call_of(s, user, q):
    c = s.calls.get(q.get('channel') or '')
    if c is None or user['uid'] != c['user']:
        raise ApiError(100, 'no such call')
    return c


def charge_minute(s, user, c):
    if not s.is_vip(user) and user['coins'] < c['price']:
        raise ApiError(1000, 'insufficient coins')
    user['coins'] -= c['price']
    c['minutes'] += 1
    s.record(user, 2, -c['price'], to_uid=c['anchor'], from_uid=user['uid'], msg='video call')


def sync_model(s, user, c):
    return {'token': s.sig(c['channel'], 'rtc'), 'video_chat_price': c['price'],
            'remain_durations': user['coins'] // c['price'] if c['price'] else 0, 'remain_coins': user['coins']}


@route('POST', '/chat/video/call')
def create_call(s, user, q):
    a = s.anchor(q.get('uid', ''))
    if a['uid'] in user['blacklist']:
        raise ApiError(1003, 'blocked')
    if a['state'] == 0:
        raise ApiError(1001, 'anchor offline')
    if a['state'] == 2 or any(c['anchor'] == a['uid'] and c['state'] in ('ringing', 'connected') for c in s.calls.values()):
        raise ApiError(1002, 'anchor busy')
    if not s.is_vip(user) and user['coins'] < a['price']:
        raise ApiError(1000, 'insufficient coins')
    channel = 'ch_%s' % uuid.uuid4().hex[:12]
    s.calls[channel] = {'channel': channel, 'user': user['uid'], 'anchor': a['uid'], 'price': a['price'],
                        'state': 'ringing', 'from_anchor': False, 'raise_type': int(q.get('raise_type', 0)),
                        'created': time.time(), 'start': None, 'minutes': 0, 'gift_coins': 0, 'ended_by': None}
    s.push(a['uid'], {'type': 'call', 'from': user['uid'], 'channel': channel})
    return {'token': s.sig(channel, 'rtc'), 'channel': channel}


@route('POST', '/chat/video/join')
def join_call(s, user, q):
    c = call_of(s, user, q)
    if c['state'] != 'ringing':
        raise ApiError(100, 'call is %s' % c['state'])
    c['state'] = 'joined'
    return c['channel']


@route('POST', '/chat/video/start')
def start_call(s, user, q):
    c = call_of(s, user, q)
    if c['state'] not in ('ringing', 'joined', 'accepted'):
        raise ApiError(100, 'call is %s' % c['state'])
    c['state'], c['start'] = 'connected', time.time()
    charge_minute(s, user, c)
    return sync_model(s, user, c)


@route('POST', '/chat/video/sync')
def sync_call(s, user, q):
    c = call_of(s, user, q)
    if c['state'] != 'connected':
        raise ApiError(100, 'call is %s' % c['state'])
    charge_minute(s, user, c)
    return sync_model(s, user, c)


def close_call(s, c, state, by):
    if c['state'] not in ('ended', 'cancelled', 'refused', 'left'):
        c['state'], c['ended_by'], c['end'] = state, by, time.time()
        other = c['anchor'] if by == c['user'] else c['user']
        s.push(other, {'type': state, 'from': by, 'channel': c['channel']})


@route('POST', '/chat/video/leave')
@route('POST', '/chat/video/cancel')
@route('POST', '/chat/video/refuse')
def close_by_user(s, user, q):
    state = {'leave': 'left', 'cancel': 'cancelled', 'refuse': 'refused'}[q['_path'].rsplit('/', 1)[-1]]
    close_call(s, call_of(s, user, q), state, user['uid'])
    return state


@route('POST', '/chat/video/end')
def end_call(s, user, q):
    c = call_of(s, user, q)
    close_call(s, c, 'ended', user['uid'])
    duration = int((c.get('end') or time.time()) - c['start']) if c['start'] else 0
    return {'total_video_chat_duration': duration, 'total_video_chat_price': c['minutes'] * c['price'],
            'total_gift_coins': c['gift_coins'], 'remain_coins': user['coins']}


@route('GET', '/my/calls')
def calls(s, user, q):
    mine = sorted((c for c in s.calls.values() if c['user'] == user['uid']), key=lambda c: -c['created'])
    # a call never answered rang at its creation and lasted nothing; one still going has lasted until now
    return page([{'ID': c['channel'], 'chat_start_time': int(c['start'] or c['created']),
                  'chat_end_time': int(c.get('end') or time.time()) if c['start'] else int(c['created']),
                  'create_time': int(c['created']), 'client_duration': int((c.get('end') or c['start'] or 0) - (c['start'] or 0)),
                  'state': 1 if c['start'] else 0, 'raise_type': c['raise_type'],
                  'target_uid': c['user'] if c['from_anchor'] else c['anchor'],
                  'creator_uid': c['anchor'] if c['from_anchor'] else c['user'],
                  'call_user_info': s.anchor_info(s.anchors[c['anchor']], user),
                  'call_type': 'incoming' if c['from_anchor'] else 'outgoing'} for c in mine], q)


@route('GET', '/agora/rtm/token')
def rtm_token(s, user, q):
    return {'token': s.sig(user['uid'], 'rtm')}


# ==================== payment ====================
def country_of(s, user, q):
    return q.get('countryCode') or user['country_code']


@route('GET', '/pay2/products')
def products(s, user, q):
    code, rate = s.seed['currency'].get(country_of(s, user, q), ['USD', 1.0])
    first = not user['paid']
    # the first-recharge offer (placement 3) is sold only until the user's first paid order
    return [dict(p, currency=code, price=round(p['price'] * rate, 2), is_active=first or p['placement'] != 3,
                 first_reward_coins=p.get('first_reward_coins', 0) if first else 0) for p in s.seed['products']]


@route('GET', '/pay2/countrys')
def pay_countries(s, user, q):
    mine = [c for c in s.seed['countries'] if c['code'] == user['country_code']]
    rest = [c for c in s.seed['countries'] if c['code'] != user['country_code']]
    return page([{'en': c['en'], 'code': c['code']} for c in mine + rest], {'pagesize': 1000})


@route('GET', '/pay2/channel')
def pay_channels(s, user, q):
    code = country_of(s, user, q)
    product = next((p for p in s.seed['products'] if p['ID'] == q.get('pid')), None)
    currency, rate = s.seed['currency'].get(code, ['USD', 1.0])
    items = []
    for ch in s.seed['pay_channels']:
        if '*' in ch['countries'] or code in ch['countries']:
            items.append({'ID': ch['ID'], 'name': ch['name'], 'channel': ch['channel'], 'desc': 0, 'extra': '',
                          'reward_coins': product.get('counts', 0) // 10 if product and ch['channel'] != 'googleplay' else 0,
                          'reward_days': 0, 'open_browser_type': ch['open_browser_type'],
                          'sub_channel': ch.get('sub_channel', ''), 'currency': currency,
                          'currency_price': round(product['price'] * rate, 2) if product else 0, 'icon': ''})
    return page(items, {'pagesize': 1000})


@route('GET', '/pay2/prepare')
def prepare_order(s, user, q):
    product = next((p for p in s.seed['products'] if p['ID'] == q.get('pid') or p['product_id'] == q.get('pid')
                    or p['product_id'] == q.get('product_id')), None)
    if product is None:
        raise ApiError(100, 'no such product')
    trade_sn = 'T%d%s' % (int(time.time()), uuid.uuid4().hex[:6])
    s.orders[trade_sn] = {'trade_sn': trade_sn, 'uid': user['uid'], 'product': product['product_id'],
                          'params': q, 'status': 0, 'created': int(time.time())}
    return {'trade_sn': trade_sn, 'paylink': '%s/pay/page?trade_sn=%s' % (BASE_URL, trade_sn), 'package_names': ''}


@route('GET', '/pay2/queryorder')
def query_order(s, user, q):
    o = s.orders.get(q.get('trade_sn') or '')
    if o is None or o['uid'] != user['uid']:
        raise ApiError(100, 'no such order')
    return [{'trade_sn': o['trade_sn'], 'status': o['status']}]


@route('POST', '/pay2/iap/receipt/verify/googleplay')
def verify_receipt(s, user, q):
    # Receipts are verified with Google Play, which cannot be reached from here: none is accepted.
    raise ApiError(100, 'receipt not verified: the store cannot be reached')


@route('GET', '/pay/orders')
def recharge_orders(s, user, q):
    mine = sorted((o for o in s.orders.values() if o['uid'] == user['uid']), key=lambda o: -o['created'])
    return page([{k: o[k] for k in ('trade_sn', 'product', 'status', 'created')} for o in mine], q)


@route('GET', '/my/records')
def coin_records(s, user, q):
    kind = int(q.get('t', 0) or 0)
    recs = [r for r in reversed(user['records']) if not kind or r['t'] == kind]
    days = {}
    for r in recs:
        days.setdefault(time.strftime('%Y-%m-%d', time.gmtime(r['time'])), []).append(r)
    return page([{'date': d, 'items': items} for d, items in days.items()], q)


# ==================== events (IM and call signalling relay) ====================
@route('GET', '/events')
def poll_events(s, user, q):
    return s.events.pop(user['uid'], [])


@route('POST', '/events/send')
def send_event(s, user, q):
    to = q.get('to', '')
    if to not in s.anchors and to not in s.users:
        raise ApiError(100, 'no such user')
    if to in user['blacklist']:
        raise ApiError(1003, 'blocked')
    if q.get('type') == 'message' and not s.is_vip(user):
        if user['free_msgs'] <= 0:
            raise ApiError(1000, 'no free messages left')
        user['free_msgs'] -= 1
    s.push(to, {'type': q.get('type', 'message'), 'from': user['uid'], 'data': q.get('data', '')})
    return 'sent'


# ==================== the other party (PEER: an anchor acting through plain HTTP) ====================
@route('GET', '/peer/{uid}/events', auth=False)
def peer_events(s, user, q, uid):
    s.anchor(uid)
    return s.events.pop(uid, [])


@route('POST', '/peer/{uid}/send', auth=False)
def peer_send(s, user, q, uid):
    # a chat message from the anchor: elem text (default; 'text'), custom ('data'), image or sound ('url')
    s.anchor(uid)
    to = s.users.get(q.get('to', ''))
    if to is None:
        raise ApiError(100, 'no such user')
    if uid in to['blacklist']:
        raise ApiError(1003, 'blocked')
    return im_store(s, uid, to['uid'], q)['id']


@route('POST', '/peer/{uid}/read', auth=False)
def peer_read(s, user, q, uid):
    s.anchor(uid)
    return im_mark_read(s, uid, q.get('to', ''))


@route('POST', '/peer/{uid}/revoke', auth=False)
def peer_revoke(s, user, q, uid):
    s.anchor(uid)
    return im_revoke_msg(s, uid, q.get('id', ''))


@route('POST', '/peer/{uid}/ring', auth=False)
def peer_ring(s, user, q, uid):
    a = s.anchor(uid)
    to = s.users.get(q.get('to', ''))
    if to is None:
        raise ApiError(100, 'no such user')
    if uid in to['blacklist'] or to['dnd']:
        raise ApiError(1003, 'the user takes no calls')
    return ring_user(s, a, to, raise_type=int(q.get('raise_type', 11)))


def peer_call(s, uid, q):
    c = s.calls.get(q.get('channel') or '')
    if c is None or c['anchor'] != uid:
        raise ApiError(100, 'no such call')
    return c


@route('POST', '/peer/{uid}/accept', auth=False)
def peer_accept(s, user, q, uid):
    c = peer_call(s, uid, q)
    if c['state'] not in ('ringing', 'joined'):
        raise ApiError(100, 'call is %s' % c['state'])
    c['state'] = 'accepted'
    s.push(c['user'], {'type': 'accepted', 'from': uid, 'channel': c['channel']})
    return c['channel']


@route('POST', '/peer/{uid}/refuse', auth=False)
@route('POST', '/peer/{uid}/hangup', auth=False)
def peer_hangup(s, user, q, uid):
    c = peer_call(s, uid, q)
    close_call(s, c, 'refused' if c['state'] == 'ringing' else 'ended', uid)
    return c['state']


@route('POST', '/peer/{uid}/state', auth=False)
def peer_state(s, user, q, uid):
    s.anchor(uid)['state'] = int(q.get('state', 1))
    return str(s.anchors[uid]['state'])


@route('POST', '/official/send', auth=False)
def official_send(s, user, q):
    # a chat message from the app's official account (supportconfig uid), as /peer/{uid}/send: text or custom ('data')
    to = s.users.get(q.get('to', ''))
    if to is None:
        raise ApiError(100, 'no such user')
    return im_store(s, s.seed['official_uid'], to['uid'], q)['id']


# ==================== IM: the chat SDK's cloud (stubs/java/com/tencent/imsdk/v2 talks to it) ====================
# The user's chat SDK signs each request with uid and the sig from login (timSig); it polls GET /im/events.
def im_user(s, q):
    uid = q.get('uid', '')
    if uid not in s.users or q.get('sig') != s.sig(uid, 'tim'):
        raise ApiError(70001, 'user signature does not match')
    return uid


def im_names(s, uid):
    p, base = s.im_profiles.get(uid, {}), s.users.get(uid) or s.anchors.get(uid) or {}
    face = s.media_url(uid, 'avatar', 0) if uid in s.anchors else base.get('avatar', '')
    return p.get('nick') or base.get('username', uid), p.get('face') or face, p.get('signature', '')


def im_visible(m, uid):
    return uid in (m['from'], m['to']) and uid not in m['hidden'] and m['local'] in (None, uid)


def im_out(s, m):
    nick, face, _ = im_names(s, m['from'])
    return dict({k: v for k, v in m.items() if k != 'hidden'}, nick=nick, face=face)


def im_store(s, sender, to, q, local=None):
    m = {'id': q.get('id') or uuid.uuid4().hex, 'from': sender, 'to': to, 'sent': int(time.time()),
         'elem': q.get('elem') or 'text', 'text': q.get('text', ''), 'data': q.get('data', ''),
         'url': q.get('url', ''), 'uuid': q.get('uuid', ''), 'width': int(q.get('width') or 0),
         'height': int(q.get('height') or 0), 'duration': int(q.get('duration') or 0),
         'read': local is not None, 'revoked': False, 'hidden': [], 'local': local}
    if m['elem'] == 'image' and not (m['width'] and m['height']):
        # the IM cloud gives an image's size: read it from the picture stored here under its url
        m['width'], m['height'] = image_size(served_picture(s, m['url']))
    s.im.append(m)
    if local is None:
        s.push(to, {'type': 'im_message', 'msg': im_out(s, m)})
    return m


def im_mark_read(s, uid, peer):
    marked = [m for m in s.im if m['from'] == peer and m['to'] == uid and not m['read']]
    for m in marked:
        m['read'] = True
    s.push(peer, {'type': 'im_read', 'from': uid, 'at': int(time.time())})
    return len(marked)


def im_revoke_msg(s, uid, msg_id):
    m = next((m for m in s.im if m['id'] == msg_id and m['from'] == uid), None)
    if m is None:
        raise ApiError(20016, 'no such message of yours')
    m['revoked'] = True
    s.push(m['to'], {'type': 'im_revoke', 'id': msg_id, 'from': uid})
    return msg_id


def im_conversations(s, uid):
    last = {}
    for m in s.im:
        if im_visible(m, uid):
            last[m['to'] if m['from'] == uid else m['from']] = m
    convs = []
    for peer, m in last.items():
        nick, face, _ = im_names(s, peer)
        unread = sum(1 for x in s.im if x['from'] == peer and x['to'] == uid and not x['read'] and not x['revoked']
                     and im_visible(x, uid))
        convs.append({'id': 'c2c_' + peer, 'peer': peer, 'nick': nick, 'face': face, 'unread': unread,
                      'pinned': peer in s.im_pins.get(uid, []), 'last': im_out(s, m)})
    return sorted(convs, key=lambda c: (not c['pinned'], -c['last']['sent']))


@route('POST', '/im/login', auth=False)
def im_login(s, user, q):
    return im_user(s, q)


@route('GET', '/im/events', auth=False)
def im_events(s, user, q):
    uid = im_user(s, q)
    queue = s.events.get(uid, [])
    mine = [e for e in queue if e['type'].startswith('im_')]
    s.events[uid] = [e for e in queue if not e['type'].startswith('im_')]
    return mine


@route('POST', '/im/send', auth=False)
def im_send(s, user, q):
    uid = im_user(s, q)
    to = q.get('to', '')
    if to not in s.anchors and to not in s.users:
        raise ApiError(20003, 'no such user')
    me = s.users[uid]
    if to in me['blacklist'] or uid in (s.users.get(to) or {}).get('blacklist', []):
        raise ApiError(20007, 'blocked')
    if q.get('elem', 'text') == 'text' and to in s.anchors and to != s.seed['official_uid'] and not s.is_vip(me):
        if me['free_msgs'] <= 0:
            raise ApiError(1000, 'no free messages left')
        me['free_msgs'] -= 1
    return im_out(s, im_store(s, uid, to, q))


@route('POST', '/im/insert', auth=False)
def im_insert(s, user, q):
    uid = im_user(s, q)
    return im_out(s, im_store(s, q.get('sender', ''), q.get('to', ''), q, local=uid))


@route('POST', '/im/upload', auth=False)
def im_upload(s, user, q):
    im_user(s, q)
    fid = uuid.uuid4().hex
    s.im_files[fid] = base64.b64decode(q.get('b64', ''))
    return {'uuid': fid, 'url': '%s/imfile/%s' % (BASE_URL, fid)}


@route('GET', '/im/history', auth=False)
def im_history(s, user, q):
    uid, peer = im_user(s, q), q.get('peer', '')
    msgs = [m for m in reversed(s.im) if im_visible(m, uid) and peer in (m['from'], m['to'])]
    ids = [m['id'] for m in msgs]
    start = ids.index(q['before']) + 1 if q.get('before') in ids else 0
    return [im_out(s, m) for m in msgs[start:start + int(q.get('count') or 20)]]


@route('GET', '/im/conversations', auth=False)
def im_conversation_list(s, user, q):
    uid = im_user(s, q)
    convs = [c for c in im_conversations(s, uid) if not q.get('peer') or c['peer'] == q['peer']]
    seq, count = int(q.get('seq') or 0), int(q.get('count') or 100)
    return {'items': convs[seq:seq + count], 'next': seq + count, 'finished': seq + count >= len(convs)}


@route('POST', '/im/read', auth=False)
def im_read(s, user, q):
    return im_mark_read(s, im_user(s, q), q.get('peer', ''))


@route('POST', '/im/revoke', auth=False)
def im_revoke(s, user, q):
    return im_revoke_msg(s, im_user(s, q), q.get('id', ''))


@route('POST', '/im/pin', auth=False)
def im_pin(s, user, q):
    pins = s.im_pins.setdefault(im_user(s, q), [])
    if q.get('pinned') == 'true' and q.get('peer') not in pins:
        pins.append(q.get('peer'))
    elif q.get('pinned') != 'true' and q.get('peer') in pins:
        pins.remove(q.get('peer'))
    return len(pins)


@route('POST', '/im/delete', auth=False)
def im_delete(s, user, q):
    # one peer's whole conversation, or the messages listed in ids, leave this user's view
    uid, ids = im_user(s, q), (q.get('ids') or '').split(',')
    gone = [m for m in s.im if im_visible(m, uid) and (m['id'] in ids or q.get('peer') in (m['from'], m['to']))]
    for m in gone:
        m['hidden'].append(uid)
    return len(gone)


@route('POST', '/im/blacklist', auth=False)
def im_blacklist(s, user, q):
    black = s.users[im_user(s, q)]['blacklist']
    for peer in filter(None, (q.get('ids') or '').split(',')):
        if q.get('add') == 'true' and peer not in black:
            black.append(peer)
        elif q.get('add') != 'true' and peer in black:
            black.remove(peer)
    return black


@route('GET', '/im/users', auth=False)
def im_users(s, user, q):
    im_user(s, q)
    return [dict(zip(('uid', 'nick', 'face', 'signature'), (u,) + im_names(s, u)))
            for u in (q.get('ids') or '').split(',') if u in s.users or u in s.anchors]


@route('POST', '/im/profile', auth=False)
def im_profile(s, user, q):
    uid = im_user(s, q)
    s.im_profiles[uid] = {k: q.get(k, '') for k in ('nick', 'face', 'signature')}
    return uid


@route('GET', '/tencent/tlssig')
def tim_sig(s, user, q):
    return {'sig': s.sig(user['uid'], 'tim')}


# ==================== call signalling (stubs/java/io/agora/rtm talks to it) ====================
# The user's signalling client logs in with uid and the rtm token; it polls GET /rtm/events for the call
# events below. Invitations meet the call sessions of /chat/video/* through their channel.
RTM_EVENTS = ('ring', 'accepted', 'refused', 'cancelled', 'rtm_message')


def rtm_user(s, q):
    uid = q.get('uid', '')
    if uid not in s.users or q.get('token') != s.sig(uid, 'rtm'):
        raise ApiError(102, 'rtm token does not match')
    return uid


def rtm_call(s, uid, q):
    c = s.calls.get(q.get('channel') or '')
    if c is None or uid != c['user']:
        raise ApiError(1, 'no such call')
    return c


@route('POST', '/rtm/login', auth=False)
def rtm_login(s, user, q):
    return rtm_user(s, q)


@route('GET', '/rtm/events', auth=False)
def rtm_events(s, user, q):
    uid = rtm_user(s, q)
    queue = s.events.get(uid, [])
    s.events[uid] = [e for e in queue if e['type'] not in RTM_EVENTS]
    return [e for e in queue if e['type'] in RTM_EVENTS]


@route('POST', '/rtm/invite', auth=False)
def rtm_invite(s, user, q):
    c = rtm_call(s, rtm_user(s, q), q)
    if c['anchor'] != q.get('to') or c['state'] not in ('ringing', 'joined'):
        raise ApiError(1, 'call is %s' % c['state'])
    if s.anchors[c['anchor']]['state'] == 0:
        raise ApiError(2, 'peer offline')
    s.push(c['anchor'], {'type': 'invitation', 'from': c['user'], 'channel': c['channel'], 'content': q.get('content', '')})
    return c['channel']


@route('POST', '/rtm/cancel', auth=False)
@route('POST', '/rtm/refuse', auth=False)
def rtm_close(s, user, q):
    c = rtm_call(s, rtm_user(s, q), q)
    close_call(s, c, 'cancelled' if q['_path'].endswith('cancel') else 'refused', c['user'])
    return c['state']


@route('POST', '/rtm/accept', auth=False)
def rtm_accept(s, user, q):
    c = rtm_call(s, rtm_user(s, q), q)
    if c['state'] != 'ringing':
        raise ApiError(1, 'call is %s' % c['state'])
    c['state'] = 'accepted'
    s.push(c['anchor'], {'type': 'accepted', 'from': c['user'], 'channel': c['channel']})
    return c['channel']


@route('POST', '/rtm/message', auth=False)
def rtm_message(s, user, q):
    s.push(q.get('to', ''), {'type': 'rtm_message', 'from': rtm_user(s, q), 'text': q.get('text', '')})
    return 'sent'


# ==================== media channel (videocall.VideoCallManager's stand-in talks to it) ====================
# No audio or video: the user's client joins a call's channel with the call's rtc token. The anchor is in the
# channel while the call is accepted or connected; GET /rtc/events tells what changed since the last poll.
def rtc_call(s, q):
    c = s.calls.get(q.get('channel') or '')
    if c is None or q.get('token') != s.sig(c['channel'], 'rtc'):
        raise ApiError(1, 'no such channel')
    return c


@route('POST', '/rtc/join', auth=False)
def rtc_join(s, user, q):
    c = rtc_call(s, q)
    if c['state'] not in ('ringing', 'joined', 'accepted', 'connected'):
        raise ApiError(2, 'call is %s' % c['state'])
    c['rtc_in'], c['rtc_peer_seen'] = True, False
    return {'uid': c['user']}


@route('GET', '/rtc/events', auth=False)
def rtc_events(s, user, q):
    c = rtc_call(s, q)
    present = c.get('rtc_in', False) and c['state'] in ('accepted', 'connected')
    if present == c.get('rtc_peer_seen', False):
        return []
    c['rtc_peer_seen'] = present
    return [{'type': 'joined' if present else 'offline', 'uid': c['anchor']}]


@route('POST', '/rtc/leave', auth=False)
def rtc_leave(s, user, q):
    rtc_call(s, q)['rtc_in'] = False
    return 'left'


# ==================== the server's operator ====================
@route('POST', '/admin/ban', auth=False)
def admin_ban(s, user, q):
    u = s.users.get(q.get('uid', ''))
    if u is None:
        raise ApiError(100, 'no such user')
    u['banned'] = True
    return u['uid']


@route('POST', '/admin/password', auth=False)
def admin_password(s, user, q):
    u = s.users.get(q.get('uid', ''))
    if u is None or not q.get('password'):
        raise ApiError(100, 'no such user')
    u['password'] = q['password']
    return u['uid']


@route('POST', '/admin/expire', auth=False)
def admin_expire(s, user, q):
    for t in [t for t, u in s.tokens.items() if u == q.get('uid')]:
        del s.tokens[t]
    return q.get('uid', '')


@route('POST', '/admin/release', auth=False)
def admin_release(s, user, q):
    s.seed['latest'][q['package']] = {'name': q.get('name', 'Lite'), 'versionName': q['versionName'],
                                      'versionCode': int(q['versionCode']), 'changelog': q.get('changelog', ''),
                                      'isForce': q.get('isForce') in (True, 'true', '1')}
    return q['package']


@route('GET', '/admin/user', auth=False)
def admin_user(s, user, q):
    u = s.users.get(q.get('uid', ''))
    if u is None:
        raise ApiError(100, 'no such user')
    return dict(s.profile(u), dnd=u['dnd'], blacklist=u['blacklist'], socials=u['socials'],
                reports=[r for r in s.reports if r['from'] == u['uid']])


@route('GET', '/admin/device/{uid}', auth=False)
def admin_device(s, user, q, uid):
    u = s.users.get(uid)
    if u is None:
        raise ApiError(100, 'no such user')
    return {'device_tokens': u['device_tokens'], 'referrer': u['referrer']}


@route('POST', '/admin/vip', auth=False)
def admin_vip(s, user, q):
    u = s.users.get(q.get('uid', ''))
    if u is None:
        raise ApiError(100, 'no such user')
    u['vip_until'] = max(u['vip_until'], time.time()) + int(q.get('days', 30)) * 86400
    return u['uid']


@route('POST', '/admin/oncam', auth=False)
def admin_oncam(s, user, q):
    # the free face matches of one user (uid), or without a uid those that a new account starts with
    u = s.users.get(q['uid']) if 'uid' in q else s.seed['new_account']
    u['free_oncam'] = max(0, int(q.get('count', 0)))
    return u['free_oncam']


@route('POST', '/upload')
def upload(s, user, q):
    fid = uuid.uuid4().hex
    s.im_files[fid] = base64.b64decode(q.get('b64', ''))
    return {'url': '%s/imfile/%s' % (BASE_URL, fid), 'dir': q.get('dir', '')}


STATE = None
BASE_URL = ''


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        if os.environ.get('API_LOG'):
            sys.stderr.write('%s %s\n' % (self.command, self.path))

    def do_GET(self):
        self.handle_api()

    def do_POST(self):
        self.handle_api()

    def params(self):
        url = urlparse(self.path)
        q = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get('Content-Length') or 0)
        if length:
            body = self.rfile.read(length).decode('utf-8')
            if 'json' in (self.headers.get('Content-Type') or ''):
                q.update(json.loads(body or '{}'))
            else:
                q.update({k: v[-1] for k, v in parse_qs(body, keep_blank_values=True).items()})
        q['_path'] = url.path
        return url.path, q

    def handle_api(self):
        path, q = self.params()
        parts = path.strip('/').split('/')
        if parts[0] == 'imfile':
            return self.send(200, STATE.im_files.get(parts[-1], b''), 'application/octet-stream')
        if parts[0] == 'media' and parts[2:3] == ['video']:
            # an anchor's video is a placeholder with no picture: players prepare it, play it for its length and end
            return self.send(200, silent_clip(10), 'audio/mpeg')
        if parts[0] == 'media' and parts[2:3] in (['sound'], ['voice']):
            # an anchor's voice (her album's sound, a voice message) is a clip that a player measures and plays to its end
            return self.send(200, silent_wave(4), 'audio/wav')
        if parts[0] == 'media':
            # a picture is a placeholder: one plain colour for each kind (avatar, photo or banner, gift icon)
            return self.send(200, media_picture(parts), 'image/png')
        if parts[0] == 'download' or parts[:2] == ['pay', 'page']:
            return self.send(200, b'', 'application/octet-stream')
        reply = {'status': 404, 'msg': 'no such endpoint: %s %s' % (self.command, path), 'data': None, 'error': True}
        with LOCK:
            for method, pattern, auth, fn in ROUTES:
                args = match(parts, pattern)
                if method != self.command or args is None:
                    continue
                try:
                    user = None
                    if auth:
                        user = STATE.users.get(STATE.tokens.get(self.headers.get('token') or '', ''))
                        if user is None:
                            raise ApiError(101, 'session expired')
                        if user['banned']:
                            raise ApiError(102, BANNED % user['uid'])
                    data = fn(STATE, user, q, *args)
                    reply = {'status': 200, 'msg': 'ok', 'data': data, 'error': False}
                except ApiError as e:
                    reply = {'status': e.status, 'msg': e.msg, 'data': None, 'error': True}
                except (KeyError, ValueError, StopIteration) as e:
                    reply = {'status': 100, 'msg': 'bad request: %r' % e, 'data': None, 'error': True}
                break
        self.send(200, json.dumps(reply).encode('utf-8'), 'application/json; charset=utf-8')

    def send(self, code, body, ctype):
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def silent_clip(seconds):
    """A clip of silence: MPEG-1 Layer III frames (32 kbit/s, 32 kHz, mono, 36 ms each) whose side info is all zero."""
    frame = bytes([0xFF, 0xFB, 0x18, 0xC0]) + bytes(140)
    return frame * (seconds * 1000 // 36)


def silent_wave(seconds, rate=8000):
    """A clip of silence as a RIFF/WAVE file: 16-bit mono PCM at rate Hz, every sample zero."""
    size = seconds * rate * 2
    return struct.pack('<4sI4s4sIHHIIHH4sI', b'RIFF', 36 + size, b'WAVE', b'fmt ', 16, 1, 1, rate, rate * 2, 2, 16,
                       b'data', size) + bytes(size)


PICTURE_COLOURS = {'avatar': (63, 81, 181), 'photo': (121, 85, 72), 'icon': (255, 160, 0)}


def media_picture(parts):
    """The placeholder picture served under /media/{anchor}/{kind}/...: one plain colour for each kind."""
    return plain_picture(PICTURE_COLOURS.get(parts[2] if len(parts) > 2 else '', (96, 96, 96)))


def plain_picture(rgb, size=64):
    """A PNG of one colour, size x size: 8-bit RGB rows, each with filter byte 0."""
    import zlib

    def chunk(kind, data):
        return len(data).to_bytes(4, 'big') + kind + data + zlib.crc32(kind + data).to_bytes(4, 'big')
    header = size.to_bytes(4, 'big') * 2 + bytes([8, 2, 0, 0, 0])
    rows = (b'\x00' + bytes(rgb) * size) * size
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', header) + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b'')


def served_picture(s, url):
    """The bytes this server serves under url (an uploaded file or a placeholder picture); b'' for other addresses."""
    parts = urlparse(url).path.strip('/').split('/') if url.startswith(BASE_URL + '/') else ['']
    if parts[0] == 'imfile':
        return s.im_files.get(parts[-1], b'')
    if parts[0] == 'media' and parts[2:3] not in (['video'], ['sound'], ['voice']):
        return media_picture(parts)
    return b''


def image_size(data):
    """(width, height) from a PNG's IHDR or a JPEG's start-of-frame segment; (0, 0) for anything else."""
    if data[:8] == b'\x89PNG\r\n\x1a\n':
        return int.from_bytes(data[16:20], 'big'), int.from_bytes(data[20:24], 'big')
    i = 2 if data[:2] == b'\xff\xd8' else len(data)
    while i + 9 <= len(data) and data[i] == 0xFF:
        marker = data[i + 1]
        if 0xC0 <= marker <= 0xCF and marker not in (0xC4, 0xC8, 0xCC):
            return int.from_bytes(data[i + 7:i + 9], 'big'), int.from_bytes(data[i + 5:i + 7], 'big')
        i += 2 + int.from_bytes(data[i + 2:i + 4], 'big')
    return 0, 0


def main():
    global STATE, BASE_URL
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get('API_PORT', 8765))
    BASE_URL = 'http://127.0.0.1:%d' % port
    STATE = State(SEED)
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('stubs/server listening on %s' % BASE_URL, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
