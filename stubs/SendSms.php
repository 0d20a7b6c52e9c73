<?php
// Stand-in for the outside SMS gateway used for sign-in codes; not a real gateway, sends nothing.
// POST form fields numbers, message -> appends "numbers<TAB>message" to outbox.txt in storage.
require_once __DIR__ . '/store.php';

$numbers = trim((string)($_POST['numbers'] ?? ''));
$message = trim((string)($_POST['message'] ?? ''));
$errors = [];
if ($numbers === '') $errors[] = ['message' => 'No numbers specified'];
if ($message === '') $errors[] = ['message' => 'No message content'];

$db = load_db();
$cost = 1;
if (!$errors && $db['sms']['balance'] < $cost) $errors[] = ['message' => 'Insufficient credits'];
if ($errors) reply(['status' => 'failure', 'errors' => $errors]);

$line = date('Y-m-d H:i:s') . "\t" . $numbers . "\t" . preg_replace('/\s+/', ' ', $message) . "\n";
file_put_contents(DATA_DIR . '/outbox.txt', $line, FILE_APPEND);
$db['sms']['balance'] -= $cost;
save_db($db);
reply(['status' => 'success', 'balance' => $db['sms']['balance'], 'cost' => $cost]);
