<?php
// Stand-in for the app's server endpoint Feedback.php; not the real server.
// POST {"ucid": n, "user_ratings": float, "user_feedback": "..."} -> stores both on the complaint.
require_once __DIR__ . '/store.php';

$b = json_body();
$db = load_db();
$i = find_by($db['complaints'], 'ucid', $b['ucid'] ?? '');
if ($i === null) reply_status(false, 'Unknown complaint');
if (!isset($b['user_ratings']) || !is_numeric($b['user_ratings'])) reply_status(false, 'Rating is required');

$db['complaints'][$i]['user_ratings'] = (float)$b['user_ratings'];
$db['complaints'][$i]['user_feedback'] = isset($b['user_feedback']) ? (string)$b['user_feedback'] : null;
save_db($db);
reply_status(true, 'Thank you for your feedback');
