<?php
// Shared helper for the ECIMS stand-ins (storage and JSON replies); not part of the real server.
// Storage: $ECIMS_STUB_DATA if set, else <system temp>/ecims-stub. Delete that folder to reset.
define('DATA_DIR', rtrim(getenv('ECIMS_STUB_DATA') ?: sys_get_temp_dir() . '/ecims-stub', '/'));
define('DB_FILE', DATA_DIR . '/db.json');

function load_db(): array {
    if (!is_file(DB_FILE)) {
        @mkdir(DATA_DIR . '/Images', 0777, true);
        save_db(json_decode(file_get_contents(__DIR__ . '/seed.json'), true));
    }
    return json_decode(file_get_contents(DB_FILE), true);
}

function save_db(array $db): void {
    file_put_contents(DB_FILE, json_encode($db, JSON_PRETTY_PRINT | JSON_UNESCAPED_SLASHES));
}

// The JSON request body Gson wrote, as an array.
function json_body(): array {
    $b = json_decode(file_get_contents('php://input'), true);
    return is_array($b) ? $b : [];
}

function reply($data, int $code = 200): void {
    http_response_code($code);
    header('Content-Type: application/json');
    echo json_encode($data, JSON_UNESCAPED_SLASHES);
    exit;
}

// The app's MStatus list: [{"status": bool, "message": string}].
function reply_status(bool $ok, string $message): void {
    reply([['status' => $ok, 'message' => $message]]);
}

function find_by(array $rows, string $key, $value): ?int {
    foreach ($rows as $i => $r) {
        if ((string)$r[$key] === (string)$value) return $i;
    }
    return null;
}

function next_id(array $rows, string $key): int {
    return $rows ? max(array_column($rows, $key)) + 1 : 1;
}

// Complaint fields shared by both complaint views: building address and type name resolved.
function complaint_view(array $db, array $c): array {
    $b = $db['buildings'][find_by($db['buildings'], 'bid', $c['bid']) ?? -1] ?? null;
    $t = $db['complaintTypes'][find_by($db['complaintTypes'], 'cid', $c['cid']) ?? -1] ?? null;
    return [
        'date' => $c['date'],
        'details' => $c['details'],
        'address' => $b ? $b['bNo'] . ' , ' . $b['nomenclature'] : null,
        'status' => $c['status'],
        'time' => $c['time'],
        'complaint' => $t['details'] ?? null,
        'docketNumber' => $c['docketNumber'],
    ];
}
