<?php
// Stand-in for the app's server endpoint InsertComplaint.php; not the real server.
// POST multipart: uid, b_list, details, c_list, priority, subdivision, and file[] images.
require_once __DIR__ . '/store.php';

foreach (['uid', 'b_list', 'details', 'c_list', 'priority', 'subdivision'] as $f) {
    if (!isset($_POST[$f]) || trim($_POST[$f]) === '') reply_status(false, "Missing field: $f");
}
$db = load_db();
if (find_by($db['users'], 'uid', $_POST['uid']) === null) reply_status(false, 'Unknown user');
if (find_by($db['buildings'], 'bid', $_POST['b_list']) === null) reply_status(false, 'Unknown building');
if (find_by($db['complaintTypes'], 'cid', $_POST['c_list']) === null) reply_status(false, 'Unknown complaint type');

$images = [];
$files = $_FILES['file'] ?? null;
foreach ((array)($files['name'] ?? []) as $k => $name) {
    $err = is_array($files['error']) ? $files['error'][$k] : $files['error'];
    if ($err === UPLOAD_ERR_NO_FILE) continue;
    $safe = basename((string)$name);
    if ($err !== UPLOAD_ERR_OK || $safe === '' || $safe === '.' || $safe === '..') {
        reply_status(false, "Image upload failed: $name");
    }
    $tmp = is_array($files['tmp_name']) ? $files['tmp_name'][$k] : $files['tmp_name'];
    if (!move_uploaded_file($tmp, DATA_DIR . '/Images/' . $safe)) reply_status(false, "Could not save image: $safe");
    $images[] = $safe;
}

$ucid = next_id($db['complaints'], 'ucid');
$db['complaints'][] = [
    'ucid' => $ucid,
    'uid' => (int)$_POST['uid'],
    'bid' => (int)$_POST['b_list'],
    'cid' => (int)$_POST['c_list'],
    'priority' => (int)$_POST['priority'],
    'subdivision' => (int)$_POST['subdivision'],
    'details' => $_POST['details'],
    'status' => 1,
    'date' => date('d-m-Y'),
    'time' => date('H:i'),
    'docketNumber' => null,
    'user_ratings' => null,
    'user_feedback' => null,
    'completiondate' => null,
    'engName' => null,
    'engMobile' => null,
    'adminRemarks' => null,
    'images' => $images,
];
save_db($db);
reply_status(true, "Complaint $ucid registered");
